/*
 * Shows the installer's own page: profile and avatar, a balance that can be masked, a withdrawal
 * button and a fixed menu of account actions. initView wires every listener and starts the
 * user-info and worker-check fetches. observeViewModels routes each result into a handler that
 * first copies the values into UserInfoKeys prefs and then updates the views. The click handlers
 * later read those prefs, not the responses, to decide where to navigate, so their choices depend
 * on the latest fetch having landed. An avatar change runs from the picker through uploadFile,
 * uploadResult, updateAvatar and avatarUpdateResult before the image reloads.
 */
package com.telvelia.install.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.chuangmi.service.install.R
import com.telvelia.basearch.AppContext
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.AppPrefKeys.UserInfoKeys
import com.telvelia.basearch.constant.UserEvents
import com.telvelia.basearch.fragment.BaseFragment
import com.telvelia.basearch.loading.LoadType
import com.telvelia.basearch.loading.PageLoadingBinder
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.dialog.NormalTipDialog
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.ui.dialog.SelectTwoDialog
import com.telvelia.common.ui.dialog.SimpleTwoBtnDialog
import com.telvelia.common.utils.loadRes
import com.telvelia.common.utils.loadUrl
import com.telvelia.common.utils.StatusBarUtils
import com.telvelia.common.utils.isNotEmpty
import com.telvelia.common.utils.setOnItemDebouncedClick
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.common.utils.setPaddings
import com.telvelia.install.databinding.UiFragMineBinding
import com.telvelia.install.main.data.UploadFileType
import com.telvelia.install.main.data.res.PreUploadFileRes
import com.telvelia.install.main.viewmodel.MainViewModel
import com.telvelia.install.main.viewmodel.UploadFileViewModel
import com.telvelia.install.mine.adapter.MineInfoAdapter
import com.telvelia.install.mine.data.res.UserInfoRes
import com.telvelia.install.mine.data.res.WorkerCheckInfoRes
import com.telvelia.install.mine.vm.MineVM
import com.telvelia.install.upgrade.UpdateAppDialog
import com.telvelia.install.upgrade.data.UpdateAppInfoRes
import com.scwang.smart.refresh.layout.api.RefreshLayout
import lib.core.ui.activity.ActivityStack
import permission.PermissionRequester
import app.activityresult.SelectResultCallback
import app.activityresult.ResultLauncher
import app.activityresult.ResultOptions

class MineFragment: BaseFragment(R.layout.ui_frag_mine){

    // 通过反射调用绑定类的静态绑定方法
    private val binding: UiFragMineBinding by viewDelegate {
        // requireView throws unless the fragment currently has a view, so this binding may only be
        // touched between view creation and destruction.
        UiFragMineBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, requireView()) as UiFragMineBinding
    }

    /**
     * Created on first use and kept for the fragment's lifetime; both view models' status holders
     * drive this single dialog.
     */
    private val loadingDialog: ProgressLoadingStateDialog by lazy {
        ProgressLoadingStateDialog.create(requireActivity())
    }

    private val mineViewModel: MineVM by viewDelegate { getActivityVMProvider().get(MineVM::class.java) }

    private val uploadFileViewModel: UploadFileViewModel by viewDelegate { getActivityVMProvider().get(UploadFileViewModel::class.java) }

    private val appViewModel: MainViewModel by viewDelegate { getActivityVMProvider().get(MainViewModel::class.java) }

    private val menuAdapter by viewDelegate { MineInfoAdapter() }

    /**
     * 版本升级更新的弹窗
     */
    private var updateDialog: UpdateAppDialog? = null

    /**
     * 获取到版本信息后是否显示升级弹窗
     */
    private var showUpdateOnResult = false

    /**
     * Starts false, so the balance is masked as "****" until the eye icon is tapped; the choice
     * survives refreshes because only the eye click changes it.
     */
    private var isIncomeVisible = false

    /**
     * Last balance from onUserInfoLoaded, kept so the eye toggle can unmask without refetching; it
     * stays empty until the first user-info result arrives.
     */
    private var balance = ""

    override fun observeViewModels() {
        // Loading and error states from profile requests and from file uploads share one dialog,
        // so whichever changes last controls what it shows.
        loadingDialog.observeCommit(this, mineViewModel.statusHolder)
        loadingDialog.observeCommit(this, uploadFileViewModel.statusHolder)

        mineViewModel.userInfo.observe(this) { onUserInfoLoaded(it) }
        mineViewModel.workerCheckInfo.observe(this) { onWorkerCheckLoaded(it) }
        uploadFileViewModel.uploadResult.observe(this) { onAvatarUploaded(it) }
        mineViewModel.avatarUpdateResult.observe(this) { onAvatarUpdated(it) }
        appViewModel.appUpdate.observe(this) {
            showUpdateDialog(it)
        }
        // Ties refreshData to the refresh layout so the pull-to-refresh indicator stops when the
        // reload reports back.
        PageLoadingBinder.bindRefreshFinish(this, mineViewModel.refreshData, binding.smartRefreshLayout)

        // Sticky observation also delivers an event sent before this observer was attached; both
        // events only trigger a fresh INIT user-info fetch.
        UserEvents.withdrawalSuccess.getEvent().observeSticky(this){onWithdrawalSuccess(it)}
        UserEvents.verifyDataChanged.getEvent().observeSticky(this){onVerifyDataChanged(it)}
    }

    /**
     * These two flags gate withdrawal and the security-password menu; readers compare with ==
     * true, so a missing value counts as not set.
     */
    private fun onWorkerCheckLoaded(res: WorkerCheckInfoRes) {
        UserInfoKeys.isSetSecurityPassword.set(res.password)
        UserInfoKeys.isBindBankCard.set(res.bindBankCard)
    }

    /**
     * Prefs are written before any view work so that click handlers and showAuditingDialog read
     * values from this response.
     */
    private fun onUserInfoLoaded(userInfoRes: UserInfoRes) {
        UserInfoKeys.name.set(userInfoRes.name)
        UserInfoKeys.idCardCode.set(userInfoRes.idCardCode)
        UserInfoKeys.avatar.set(userInfoRes.avatar)
        UserInfoKeys.overAllRating.set(userInfoRes.overAllRating)
        UserInfoKeys.orderNum.set(userInfoRes.orderNum)
        UserInfoKeys.verifyStatus.set(userInfoRes.verifyStatus)//0 1 2  3 已实名
        UserInfoKeys.balance.set(userInfoRes.balance)
        UserInfoKeys.accountNo.set(userInfoRes.accountNo)

        // An empty avatar shows the upload hint over the upload placeholder; otherwise the URL is
        // loaded with the no-head image as fallback.
        binding.tvUploadAvatar.visibility = if (userInfoRes.avatar.isNotEmpty()) View.GONE else View.VISIBLE
        if (userInfoRes.avatar.isNotEmpty()) {
            loadUrl(binding.imgAvatar, userInfoRes.avatar, R.drawable.icon_no_head_photo)
        } else {
            loadRes(binding.imgAvatar, R.drawable.icon_upload_avatar)
        }
        // Sent on every user-info load, including refreshes where the avatar did not change.
        UserEvents.avatarUpdate.send()
        binding.tvUserName.text = userInfoRes.name

        //显示可提现金额
        balance = userInfoRes.balance
        // Same masking rule as the eye-icon click further down; the two blocks must stay in step.
        if (isIncomeVisible){
            //显示收入
            binding.tvIncome.text = balance
            binding.imgIncomeEye.setImageResource(R.drawable.icon_income_show)
        }else{
            //不显示收入
            binding.tvIncome.text = "****"
            binding.imgIncomeEye.setImageResource(R.drawable.icon_income_hide)
        }

        // Redraws every menu row after the prefs have changed.
        menuAdapter.notifyDataSetChanged()

        // Runs on every load, so each refresh while verifyStatus is 1 or 2 opens the
        // non-cancelable review dialog again.
        showAuditingDialog()
    }

    /**
     * The new URL goes into prefs before updateAvatar is sent, because onAvatarUpdated reloads the
     * image from that pref rather than from its own result.
     */
    private fun onAvatarUploaded(res: PreUploadFileRes) {
        UserInfoKeys.avatar.set(res.fileUrl)
        mineViewModel.updateAvatar(res.fileUrl)
    }

    /**
     * The result value is ignored; any emission reloads from the stored avatar pref and tells
     * other listeners the avatar changed.
     */
    private fun onAvatarUpdated(result: Any?) {
        loadUrl(binding.imgAvatar, UserInfoKeys.avatar.get().orEmpty(), R.drawable.icon_no_head_photo)
        UserEvents.avatarUpdate.send()
    }

    /**
     * Each result replaces updateDialog. It is shown only once showUpdateOnResult is true, and
     * only the APP_VERSION click sets that.
     */
    private fun showUpdateDialog(res: UpdateAppInfoRes) {
        updateDialog = UpdateAppDialog.create(requireActivity(), res, showUpdateOnResult)
        if (showUpdateOnResult && updateDialog != null) {
            updateDialog!!.show()
        }
    }
    /**
     * The event carries no data; a successful withdrawal changes the balance, so the whole profile
     * is reloaded.
     */
    private fun onWithdrawalSuccess(event: Unit){
        mineViewModel.fetchUserInfo(LoadType.INIT)
    }

    /**
     * Reloads the profile so verifyStatus and the gates that read it reflect the new verification
     * data.
     */
    private fun onVerifyDataChanged(event: Unit){
        mineViewModel.fetchUserInfo(LoadType.INIT)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Top padding equal to the status bar height keeps the settings icon below the status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight()
        binding.imgSetting.setPaddings(top = statusBarHeight)

        binding.smartRefreshLayout.setOnRefreshListener { onRefresh(it) }

        initMenu()
        binding.rvMine.setAdapter(menuAdapter)
        // Rows map to MineMenuItem by position in the list set by initMenu; a null item, from a
        // position outside that list, is ignored.
        menuAdapter.setOnItemDebouncedClick{ _, position ->
            val item: MineMenuItem? = menuAdapter.getItem(position)
            if (item != null) {
                when(item){
                    MineMenuItem.BILL -> {
                        PageRouter.factory.create(requireActivity()).apply {
                            withPath("mine/wallet")
                            navigate()
                        }
                    }
                    MineMenuItem.SECURITY_PASSWORD -> {
                        // Trace: verifyStatus 3 with the password flag true opens
                        // security_password; verifyStatus 3 with the flag false or null opens
                        // id_authenticate; any other status only shows the tip dialog.
                        if (UserInfoKeys.verifyStatus.get() == 3) {
                            if (UserInfoKeys.isSetSecurityPassword.get() == true) {
                                PageRouter.factory.create(requireActivity()).apply {
                                    withPath("mine/security_password")
                                    navigate()
                                }
                            } else {
                                PageRouter.factory.create(requireActivity()).apply {
                                    withPath("mine/id_authenticate")
                                    navigate()
                                }
                            }
                        } else {
                            NormalTipDialog(requireActivity(), "安全密码", "您还未进行实名认证，请认证后再进行安全密码设置"
                                , "我知道了", {
                                }).show()
                        }
                    }

                    MineMenuItem.LOGIN_PASSWORD->{
                        PageRouter.factory.create(requireActivity()).apply {
                            withPath("mine/change_login_password")
                            navigate()
                        }
                    }
                    MineMenuItem.VERIFIED -> {
                        // Status 1 or 2 repeats the review dialog, 3 offers re-verification, and
                        // any other value, including null, does nothing.
                        val status = UserInfoKeys.verifyStatus.get()
                        if (status == 1 || status == 2) {
                            //审核中
                            showAuditingDialog()
                        } else if (status == 3) {
                            SelectTwoDialog(requireActivity(),
                                "身份认证", "取消选择", "重新认证", {
                                }, {
                                    PageRouter.factory.create(requireActivity()).apply {
                                        withPath("verified/")
                                        navigate()
                                    }
                                }).show()
                        }
                    }
                    MineMenuItem.APP_VERSION -> {
                        // The first tap fetches and sets showUpdateOnResult so the result is
                        // shown. Later taps reshow the cached dialog without fetching again.
                        if (updateDialog == null) {
                            showUpdateOnResult = true
                            appViewModel.fetchAppUpdate(true)
                        } else {
                            updateDialog?.show()
                        }
                    }
                    MineMenuItem.CALL_CUSTOMER_SERVICE_PHONE -> {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        dialPhone(UserInfoKeys.getServicePhone())
                    }
                    MineMenuItem.ABOUT -> {
                        PageRouter.factory.create(requireActivity()).apply {
                            withPath("about/")
                            navigate()
                        }
                    }

                    // The logout order is: clear stored user data, finish every activity in the
                    // stack, then route to prepare/.
                    MineMenuItem.EXIT -> {
                        SelectTwoDialog(requireActivity(), "确认选择退出登录吗？",
                            "取消选择", "确认退出", {
                            }, {
                                //退出登录
                                AppPrefKeys.clearUserData()
                                ActivityStack.finishAll()

                                PageRouter.factory.create(requireActivity()).apply {
                                    withPath("prepare/")
                                    navigate()
                                }

                            }).show()
                    }
                }
            }
        }
        // First load when the view is built; later reloads come from pull-to-refresh and the
        // sticky user events.
        mineViewModel.fetchUserInfo(LoadType.INIT)
        mineViewModel.fetchWorkerCheckInfo()

        //上传头像
        binding.imgAvatar.setOnShakeLessClickListener {
            // The first lambda handles the camera and the second the gallery; each requests its
            // permissions and shows a settings prompt if they are denied.
            val selectDialog = SelectAvatarDialog(requireActivity(), {

                //拍照
                val requester: PermissionRequester.Builder = PermissionRequester.builderFor(this)
                // The camera path needs CAMERA plus both storage permissions; the onResultCallback
                // lambda runs on denial and offers the app's system settings page, and the
                // trailing lambda runs once access is granted.
                requester.request(arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    onResultCallback = { _, _ -> //权限被拒绝
                        var dialog = SimpleTwoBtnDialog(requireActivity())
                        dialog.title = "提示"
                        dialog.content = "获取系统相机权限被拒绝，前去获取权限"
                        dialog.cancelText = "取消"
                        dialog.confirmText = "去设置"
                        dialog.onConfirmAction = {
                            // 跳转到系统设置页面
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", AppContext.packageName, null)
                            intent.data = uri
                            startActivity(intent)

                        }
                        dialog.show()

                    }) { //权限通过
                    // Captures a single compressed image; onResult uploads only the first path in
                    // the list as the avatar type.
                    val launcherOptions = ResultLauncher.createOptions(requireActivity())
                    launcherOptions.setCameraMediaType(ResultOptions.TYPE_IMAGE)
                    launcherOptions.setCompress(true)

                    launcherOptions.submit(object : SelectResultCallback {

                        override fun onCancel() {

                        }

                        override fun onResult(data: MutableList<String>) {
                            uploadFileViewModel.uploadFile(data[0], UploadFileType.AVATAR.type)
                        }

                    })
                }
            },
            { //从图库获取
                val requester: PermissionRequester.Builder = PermissionRequester.builderFor(this)
                // The gallery path requests only the storage permissions, with the same denial
                // prompt as the camera path.
                requester.request(arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    onResultCallback = { _, _ -> //权限被拒绝
                        var dialog = SimpleTwoBtnDialog(requireActivity())
                        dialog.title = "提示"
                        dialog.content = "读取内存卡权限被拒绝，前去获取权限"
                        dialog.cancelText = "取消"
                        dialog.confirmText = "去设置"
                        dialog.onConfirmAction = {
                            // 跳转到系统设置页面
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", AppContext.packageName, null)
                            intent.data = uri
                            startActivity(intent)

                        }
                        dialog.show()

                    }) { //权限通过
                    // Min and max count are both 1, so the picker yields exactly one cropped,
                    // compressed image and data[0] is that selection; the camera tile is hidden.
                    val launcherOptions = ResultLauncher.createOptions(requireActivity())
                    launcherOptions.setMediaType(ResultOptions.TYPE_IMAGE)
                    launcherOptions.setMaxCount(1)
                    launcherOptions.setMinCount(1)
                    launcherOptions.setCrop(true)
                    launcherOptions.setCompress(true)
                    launcherOptions.setShowCamera(false)
                    launcherOptions.submit(object : SelectResultCallback {

                        override fun onCancel() {
                        }

                        override fun onResult(data: MutableList<String>) {
                            uploadFileViewModel.uploadFile(data[0], UploadFileType.AVATAR.type)
                        }

                    })
                }
            })
            // The chooser closes only through its own actions, not by a tap outside it.
            selectDialog.setCanceledOnTouchOutside(false)
            selectDialog.show()
        }

        //提现
        binding.tvWithdrawal.setOnShakeLessClickListener {
            // Checks run in order: verification (status 3), then bound card, then security
            // password. Trace: verified with no card opens bind_bank_card; verified with a card
            // but no password shows a tip; all three true opens withdrawal.
            if (UserInfoKeys.verifyStatus.get() == 3) {
                if (UserInfoKeys.isBindBankCard.get() == true) {
                    if (UserInfoKeys.isSetSecurityPassword.get() == true) {
                        PageRouter.factory.create(requireActivity()).apply {
                            withPath("mine/withdrawal")
                            navigate()
                        }
                    } else {
                        NormalTipDialog(requireActivity(), "银行卡提现", "您还未设置安全密码，请设置后再进行提现"
                            , "我知道了", {

                            }).show()
                    }
                } else {
                    PageRouter.factory.create(requireActivity()).apply {
                        withPath("mine/bind_bank_card")
                        navigate()
                    }
                }
            } else {
                //显示弹窗
                NormalTipDialog(requireActivity(), "银行卡提现", "您还未进行实名认证，请认证后再进行提现"
                    , "我知道了", {
                    }).show()
            }

        }

        // Flips the mask and redraws with the same rule as onUserInfoLoaded; before the first
        // load, unmasking shows an empty balance.
        binding.imgIncomeEye.setOnShakeLessClickListener {

            isIncomeVisible = !isIncomeVisible

            if (isIncomeVisible){
                //显示收入
                binding.tvIncome.text = balance
                binding.imgIncomeEye.setImageResource(R.drawable.icon_income_show)
            }else{
                //不显示收入
                binding.tvIncome.text = "****"
                binding.imgIncomeEye.setImageResource(R.drawable.icon_income_hide)
            }

        }
    }

    /**
     * Acts only while verifyStatus is 1 or 2; the dialog cannot be dismissed by back or by an
     * outside tap, so the user must re-upload or log out.
     */
    private fun showAuditingDialog() {
        val status = UserInfoKeys.verifyStatus.get()
        if (status == 1 || status == 2) {
            //弹窗弹出
            var content = "您的身份信息目前还在审核中，如有疑问请联系客服\n${UserInfoKeys.getServicePhone()}"
            SelectTwoDialog(requireActivity(), content,
                "重新上传", "退出登录", {
                    PageRouter.factory.create(requireActivity()).apply {
                        withPath("verified/")
                        // navigate is called with true here, unlike the menu's re-verify route.
                        navigate(true)
                    }
                }, {
                    //退出登录
                    AppPrefKeys.clearUserData()
                    ActivityStack.finishAll()
                    // Same logout sequence as the EXIT menu item.
                    PageRouter.factory.create(requireActivity()).apply {
                        withPath("prepare/")
                        navigate()
                    }
                }).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }.show()
        }
    }

    /**
     * Uses REFRESH so the page-loading trigger and the bound refresh layout treat this as a
     * pull-to-refresh rather than an initial load.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        //初始化数据
        mineViewModel.fetchUserInfo(LoadType.REFRESH)
        mineViewModel.fetchWorkerCheckInfo()
        mineViewModel.setPageLoadingTrigger(LoadType.REFRESH)
    }

    /**
     * The order added here is the on-screen row order, and the click handler maps positions back
     * through this same list.
     */
    private fun initMenu() {
        val items = ArrayList<MineMenuItem>()
        items.add(MineMenuItem.BILL)
        items.add(MineMenuItem.SECURITY_PASSWORD)
        items.add(MineMenuItem.LOGIN_PASSWORD)
        items.add(MineMenuItem.VERIFIED)
        items.add(MineMenuItem.APP_VERSION)
        items.add(MineMenuItem.CALL_CUSTOMER_SERVICE_PHONE)
        items.add(MineMenuItem.ABOUT)
        items.add(MineMenuItem.EXIT)
        menuAdapter.setList(items)
    }

    private fun dialPhone(phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        // The number is placed in the tel: URI exactly as passed.
        val data = Uri.parse("tel:$phone")
        intent.data = data
        startActivity(intent)
    }

}
