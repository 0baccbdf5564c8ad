/*
 * Shows the details of a dispatched task that is waiting to be accepted, and maps a
 * public-transport route from the user's position to the task address. initView starts a callback
 * chain: initMap geocodes the address, then requestLocationAndDistance locates the user and shows
 * the straight-line distance. It then starts an asynchronous bus route search, whose listener
 * calls drawRoute to fill the step list and draw the map overlay. The accept and deny buttons call
 * the view model, and the observers set in initAfterViews send a task event and close the screen.
 * The MapView's lifecycle is forwarded from the activity callbacks.
 */
package com.telvelia.install.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.toast.ToastUtils
import app.ui.bundle.BundleKey
import com.amap.api.maps2d.AMapUtils
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.BusStep
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyUnsafe
import com.telvelia.basearch.constant.TaskEvents
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.ui.dialog.SelectTwoDialog
import com.telvelia.common.utils.formatTwoDecimals
import com.telvelia.common.utils.isNotEmpty
import com.telvelia.common.utils.LocationHelper
import com.telvelia.common.utils.TimeUtils
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityTaskNotifyDetailBinding
import com.telvelia.install.route.MapNavigator
import com.telvelia.install.route.RouteOverlay
import com.telvelia.install.task.adapter.BusRouteAdapter
import com.telvelia.install.task.data.res.TaskWaitAcceptedItemRes
import com.telvelia.install.task.viewmodel.TaskDetailViewModel

/** 派单通知详情 */
class TaskNotifyDetailsActivity : TitleAndLoadingActivity() {

    // 通过反射调用 inflate 创建视图绑定
    private val binding by lazyUnsafe {
        // getMethod finds the generated static inflate method, so invoke is given a null receiver;
        // the lazy delegate builds the binding once on first access and returns the same instance
        // afterwards.
        UiActivityTaskNotifyDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityTaskNotifyDetailBinding
    }

    /**
     * When this is null, bindTaskInfo does nothing and each part of the address built in initMap
     * becomes the text "null".
     */
    @BundleKey("taskInfo")
    private var taskInfo: TaskWaitAcceptedItemRes? = null

    private val viewModel: TaskDetailViewModel by ViewModelDelegate(TaskDetailViewModel::class) {
        viewModelProvider
    }

    private var routeSearch: RouteSearch? = null

    private var routeOverlay: RouteOverlay? = null
    /**
     * Stays at 0,0 until the geocode callback replaces it; requestLocationAndDistance is only
     * started from that callback, so distance and route always use the geocoded point.
     */
    private var targetLocation: LatLonPoint = LatLonPoint(0.0, 0.0)
    private var currentLocation: LatLonPoint = LatLonPoint(0.0, 0.0)

    /**
     * 初始化地图相关参数
     */
    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView is given the saved state before any use, and the later lifecycle calls are
        // forwarded in the overrides at the end of the class.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.map.uiSettings.setZoomControlsEnabled(false)
        // stepAdapter is a property initialiser, so it already exists here even though it is
        // declared further down.
        binding.rvList.setAdapter(stepAdapter)
        routeSearch = RouteSearch(this)
        routeSearch?.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onBusRouteSearched(busRouteResult: BusRouteResult?, errorCode: Int) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    // Only a success code with a non-empty path list reaches drawRoute; every
                    // other outcome shows the same failure toast.
                    if (busRouteResult?.paths.isNotEmpty) {
                        drawRoute(busRouteResult!!, busRouteResult.paths)
                    } else {
                        ToastUtils.show("路径规划失败", false)
                    }
                } else {
                    ToastUtils.show("路径规划失败", false)
                }

            }

            // Only bus queries are issued from this screen, so the walk, drive and ride callbacks
            // are left empty.
            override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult?, errorCode: Int) {
            }

            override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, errorCode: Int) {
            }

            override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, errorCode: Int) {
            }
        })

        // 根据地址获取经纬度
        val address =
            "${taskInfo?.province}${taskInfo?.city}${taskInfo?.district}${taskInfo?.address}"

        // The navigation button gets its click listener only inside this callback, so tapping it
        // does nothing until the address has been geocoded.
        MapNavigator.geocodeAddress(this, address) { geoLatLng ->
            targetLocation = MapNavigator.toLatLonPoint(geoLatLng)
            binding.imgNav.setOnShakeLessClickListener {
                navigateTo(geoLatLng.latitude, geoLatLng.longitude, address)
            }
            requestLocationAndDistance()
        }

    }

    /**
     * 请求当前位置并计算距离目标点
     */
    private fun requestLocationAndDistance() {
        // The first callback is an empty lambda, so that outcome leaves the distance text and
        // route unchanged.
        LocationHelper.locate(
            this,
            { _ -> },
            { location ->
                val lat = location.latitude
                val lon = location.longitude
                currentLocation = LatLonPoint(lat, lon)
                // The distance is in metres and is divided by 1000 for kilometres, so 2345.6 m is
                // passed to formatTwoDecimals as 2.3456.
                val distance = AMapUtils.calculateLineDistance(
                    MapNavigator.toAmapLatLng(currentLocation),
                    MapNavigator.toAmapLatLng(targetLocation)
                )
                binding.tvOrderDistance
                    .setText("该地址距离您" + formatTwoDecimals(distance / 1000) + "公里")

                // 创建路径规划查询条件
                val query = RouteSearch.FromAndTo(
                    /* from = */ currentLocation,
                    /* to = */ targetLocation,
                )
                // The city comes from the task and falls back to an empty string when taskInfo is
                // null.
                val busRouteQuery = RouteSearch.BusRouteQuery(
                    query,
                    0,
                    /* city = */ taskInfo?.city ?: "",
                    0
                )
                // This returns at once; the result arrives later in onBusRouteSearched, set up in
                // initMap.
                routeSearch?.calculateBusRouteAsyn(busRouteQuery)

            }
        )
    }

    private fun navigateTo(lat: Double, lng: Double, address: String) {
        // If both apps are installed the user picks one. If only one is installed it is used
        // directly. With neither installed, the web route is opened and a toast is also shown.
        if (MapNavigator.isBaiduMapInstalled() && MapNavigator.isGaodeMapInstalled()) {
            // 百度地图、高德地图都安装
            showNavigationChooser(lat, lng, address)
        } else if (MapNavigator.isBaiduMapInstalled()) {
            MapNavigator.navigateByBaidu(this, lat, lng, address)
        } else if (MapNavigator.isGaodeMapInstalled()) {
            MapNavigator.navigateByGaode(this, lat, lng, address)
        } else {
            MapNavigator.navigateByAmapWeb(this, lat, lng, address)
            ToastUtils.show("您尚未安装百度地图或高德地图", false)
        }
    }

    private fun showNavigationChooser(lat: Double, lng: Double, address: String) {
        // The first action is tied to the Baidu label and the second to the Gaode label, in the
        // same order as the button texts.
        SelectTwoDialog(
            this,
            "请选择导航应用",
            "百度地图",
            "高德地图",
            {
                MapNavigator.navigateByBaidu(this, lat, lng, address)
            },
            {
                MapNavigator.navigateByGaode(this, lat, lng, address)
            }
        ).show()
    }

    private val stepAdapter = BusRouteAdapter()
    private fun drawRoute(busRouteResult: BusRouteResult, busRouteList: List<BusPath>) {
        // 更新步骤列表
        val stepList = ArrayList<BusStep>()
       // Only the first path is used; the listener calls this only after checking that the path
       // list is not empty.
       busRouteList[0].steps.forEach {
            stepList.add(it)
        }
        stepAdapter.setList(stepList)

        // The overlay takes its start and end markers from the search result rather than from
        // currentLocation and targetLocation.
        routeOverlay = RouteOverlay(
            this,
            binding.mapView.map,
            busRouteList[0],
            busRouteResult.startPos,
            busRouteResult.targetPos
        )
        // 绘制路线
        routeOverlay?.drawRoute()
        // 适配路线
        routeOverlay?.zoomToRoute()
    }


    /**
     * The accept and deny buttons are wired only here, so with a null taskInfo they have no click
     * handlers.
     */
    private fun bindTaskInfo() {
        taskInfo?.apply {
            binding.tvOrderNumber.text = "订单号：$orderNo"
            binding.tvOrderType.text = getOrderTypeLabel(orderType)
            binding.tvOrderFee.text = "￥$orderIncome"
            // appointmentDate is read as a numeric millisecond timestamp string, and an empty
            // value shows no time.
            binding.tvOrderTime.text = if (appointmentDate.isNotEmpty()) {
                TimeUtils.formatTime(appointmentDate.toLong(), "yyyy-MM-dd HH:mm:ss")
            } else {
                ""
            }
            binding.tvOrderAddress.text = address
            binding.tvProductInfo.text = productName
            // The literal string "null" is treated the same as an empty remark.
            binding.tvRemarkInfo.text = if (remark.isEmpty() || remark == "null") {
                ""
            } else {
                remark
            }
            // Both buttons pass orderNo to the view model; the outcome is handled by the observers
            // in initAfterViews, not here.
            binding.btnDeny.setOnShakeLessClickListener { _ ->
                viewModel.refuseTask(orderNo)
            }
            binding.btnAccept.setOnShakeLessClickListener { _ ->
                viewModel.acceptOrder(orderNo)
            }


        }
    }


    /**
     * Any code that matches none of the three task kinds gets an empty label.
     */
    private fun getOrderTypeLabel(orderType: Int): String {
        return when (orderType) {
            TaskKind.MEASURE.code -> "测量单"
            TaskKind.INSTALL.code -> "安装单"
            TaskKind.REPAIR.code -> "维修单"
            else -> ""
        }
    }

    /**
     * Each observer sends its event before finish, so listeners learn of the accept or refusal as
     * this screen closes.
     */
    override fun initAfterViews() {
        // 任务接单成功
        viewModel.acceptTask.observe(this) {
            TaskEvents.taskAccept.send()
            finish()
        }

        // 任务拒绝成功
        viewModel.refusedTask.observe(this) {
            TaskEvents.taskRefused.send()
            finish()
        }
    }

    /**
     * The map is set up before the task info is bound, so its geocode and route requests start as
     * soon as the view is created.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 显示标题栏
        titleBar.visibility = View.VISIBLE
        titleBar.setTitleText("待接单任务")

        // 初始化地图
        initMap(savedInstanceState)
        // 绑定订单信息
        bindTaskInfo()
    }

    override fun createContentBinding(): ViewBinding {
        return binding
    }


    /**
     * super runs first, then the MapView is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState);
    }


}
