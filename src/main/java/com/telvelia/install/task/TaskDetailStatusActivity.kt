/*
 * Shows one task's details taken from the "taskInfo" bundle entry and fills the views once, in
 * initView. Taps launch external apps (the dialer or map navigation) or ask one of two view models
 * to load data. Navigation coordinates come asynchronously from geocoding the joined address and
 * are kept in latLng. Until that callback runs, the nav button uses (0.0, 0.0). The observers set
 * up in initAfterViews send loaded measure info to the goods detail page and loaded income detail
 * to the bill detail page, while one loading dialog tracks both view models' status.
 */
package com.telvelia.install.task

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.bundle.BundleKey
import app.toast.ToastUtils
import com.amap.api.maps2d.model.LatLng
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.ui.dialog.SelectTwoDialog
import com.telvelia.common.utils.TimeUtils
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityTaskDetailStatusBinding
import com.telvelia.install.mine.vm.WalletViewModel
import com.telvelia.install.mine.data.res.IncomeDetailInfoRes
import com.telvelia.install.route.MapNavigator
import com.telvelia.install.task.data.res.MeasureInfoRes
import com.telvelia.install.task.data.res.TaskItemRes
import com.telvelia.install.task.viewmodel.TaskDetailViewModel

class TaskDetailStatusActivity : TitleAndLoadingActivity() {

    @BundleKey("taskInfo")
    private var taskItem: TaskItemRes? = null

    // 通过反射调用 inflate 创建视图绑定
    private val binding by lazyPublication {
        // invoke gets a null target because the generated inflate is static, and lazyPublication
        // defers this until createContentBinding first reads binding.
        UiActivityTaskDetailStatusBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityTaskDetailStatusBinding
    }

    /**
     * Its statusHolder and measureInfo are observed in initAfterViews, so loads started from
     * clicks report back there.
     */
    private val taskViewModel: TaskDetailViewModel by ViewModelDelegate(TaskDetailViewModel::class) { viewModelProvider }
    private val walletViewModel: WalletViewModel by ViewModelDelegate(WalletViewModel::class) { viewModelProvider }

    /**
     * Lazy, so the dialog is created on its first use, in initAfterViews.
     */
    private val loadingDialog by lazy {
        ProgressLoadingStateDialog.create(this)
    }

    /**
     * Starts at (0.0, 0.0) and is replaced only when the geocode callback in initView delivers a
     * result.
     */
    private var latLng = LatLng(0.0, 0.0)

    override fun createContentBinding(): ViewBinding = binding

    override fun initView(bundle: Bundle?) {
        titleBar.visibility = View.VISIBLE
        titleBar.setTitleText("任务详情")
        val address =
            "${taskItem?.province}${taskItem?.city}${taskItem?.district}${taskItem?.address}"
        // The callback overwrites latLng whenever it arrives, and the nav click reads the field at
        // tap time, so a tap made before geocoding finishes still sends zeros.
        MapNavigator.geocodeAddress(this, address) {
            latLng = it
        }
        bindData()
    }

    private fun bindData() {
        taskItem?.let { task ->
            binding.orderNumber.text = "订单号：${task.orderNo}"
            val address = "${task.province}${task.city}${task.district}${task.address}"
            binding.orderAddress.text = address
            binding.nav.setOnShakeLessClickListener {
                // latLng is read when the button is tapped, not when bindData runs, so it picks up
                // the geocoded value once that is available.
                navigateToMap(latLng.latitude, latLng.longitude, address)
            }
            binding.clientName.text = task.userName
            binding.phoneNumber.text = task.userTel
            binding.callPhone.setOnShakeLessClickListener { dialPhone(task.userTel) }
            binding.productInfo.text = task.productName
            val remark = task.remark
            // Only an empty remark becomes the placeholder; a remark made only of spaces is shown
            // as it is.
            binding.remarkInfo.text =
                if (remark.isEmpty()) "空" else remark
            binding.orderFee.text = "¥" + task.orderIncome
            // appointmentDate must be a numeric string, because toLong throws
            // NumberFormatException on any other text.
            val appointmentDate =
                TimeUtils.formatTime(task.appointmentDate.toLong(), "yyyy-MM-dd HH:mm:ss")
            binding.startTime.text = "预约时间：${appointmentDate}"
            binding.signTime.text = "到达时间：${task.checkTime}"
            binding.feeContainer.setOnShakeLessClickListener {
                // The result arrives through walletViewModel.incomeDetail, whose observer opens
                // the bill detail page.
                walletViewModel.loadIncomeDetail(task.id)
            }
            // The three measure views are shown only when orderType equals TaskKind.MEASURE.code;
            // the click listener below is attached in either case.
            val isMeasure = task.orderType == TaskKind.MEASURE.code
            binding.measureContainer.isVisible = isMeasure
            binding.measure.isVisible = isMeasure
            binding.measureDetailImage.isVisible = isMeasure
            binding.measureContainer.setOnShakeLessClickListener {
                // The loaded value comes back through measureInfo, and only a non-null value opens
                // the goods detail page.
                taskViewModel.loadMeasureInfo(taskItem!!.goodsNo)
            }
        }
    }

    private fun dialPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    private fun navigateToMap(latitude: Double, longitude: Double, address: String) {
        // 优先判断是否安装了其他地图应用
        val hasBaidu = MapNavigator.isBaiduMapInstalled()
        val hasGaode = MapNavigator.isGaodeMapInstalled()

        // Order of checks: both apps installed leads to a chooser, one app leads straight to it,
        // and neither falls back to web navigation.
        when {
            // 如果两个地图都安装了，显示选择对话框
            hasBaidu && hasGaode -> {
                showMapChooser(latitude, longitude, address)
            }
            // 只有百度地图
            hasBaidu -> {
                MapNavigator.navigateByBaidu(this, latitude, longitude, address)
            }
            // 只有高德地图
            hasGaode -> {
                MapNavigator.navigateByGaode(this, latitude, longitude, address)
            }
            // 都没安装
            else -> {
                // Web navigation still starts; the toast only tells the user that neither map app
                // was found.
                MapNavigator.navigateByAmapWeb(this, latitude, longitude, address)
                ToastUtils.show("您尚未安装百度地图或高德地图", false)
            }
        }
    }

    private fun showMapChooser(latitude: Double, longitude: Double, address: String) {
        // The first callback runs the Baidu route and the second the Gaode route, matching the
        // order of the two button labels.
        SelectTwoDialog(
            this,
            "请选择导航应用",
            "百度地图",
            "高德地图",
            {
                // 选择百度地图
                MapNavigator.navigateByBaidu(this, latitude, longitude, address)
            },
            {
                // 选择高德地图
                MapNavigator.navigateByGaode(this, latitude, longitude, address)
            }
        ).show()
    }

    override fun initAfterViews() {
        // Both view models drive the same dialog, so a load started by either one shows it.
        loadingDialog.observeCommit(this, taskViewModel.statusHolder)
        loadingDialog.observeCommit(this, walletViewModel.statusHolder)
        // Null values are skipped, so an emitted null never triggers navigation.
        taskViewModel.measureInfo.observe(this) {
            it?.let { navigateToGoodsDetail(it) }
        }
        walletViewModel.incomeDetail.observe(this) {
            navigateToIncomeDetail(it)
        }
    }

    private fun navigateToIncomeDetail(incomeDetail: IncomeDetailInfoRes) {
        // navigate is called last so that the path and the parcelable extra are already set on the
        // route.
        PageRouter.factory.create(this).apply {
            withPath("mine/bill_detail")
            addParams {
                putParcelable("incomeDetailInfo", incomeDetail)
            }
            navigate()
        }
    }

    private fun navigateToGoodsDetail(measureInfo: MeasureInfoRes) {
        PageRouter.factory.create(this).apply {
            withPath("goods//detail")
            addParams {
                putParcelable("measureInfo", measureInfo)
            }
            navigate()
        }
    }
}
