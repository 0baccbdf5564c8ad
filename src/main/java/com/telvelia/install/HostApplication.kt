/*
 * Sets up the application at process start by building a startup TaskBuilder, queueing
 * initialization work and starting it. onCreate adds the pull-refresh style item first.
 * configureInitTasks then adds the toast setup, the picture selector loader for ResultLauncher and
 * the router setup. The router task injects DefaultRouterPathManager into RouterPathManager and
 * then fills it with every page path. Pages such as the agreement dialog navigate by these path
 * strings, so a path renamed here must be renamed at each caller too.
 */
package com.telvelia.install

import com.chuangmi.service.install.R
import com.telvelia.basearch.AppContext
import com.telvelia.basearch.ArchApplication
import com.telvelia.common.ui.refresh.RefreshStyle
import lib.core.app.startup.TaskBuilder
import app.picker.PictureSelectorConfigurator
import app.activityresult.ResultLauncher
import app.toast.ToastBean
import app.toast.ToastUtils
import com.telvelia.install.login.LoginActivity
import com.telvelia.install.login.PrepareEnterActivity
import com.telvelia.install.main.MainActivity
import com.telvelia.install.mine.AboutActivity
import com.telvelia.install.mine.BillDetailActivity
import com.telvelia.install.mine.BindBankCardActivity
import com.telvelia.install.mine.CancelAccountActivity
import com.telvelia.install.mine.ChangeBindBankCardActivity
import com.telvelia.install.mine.ChangeLoginPswActivity
import com.telvelia.install.mine.IdAuthenticateActivity
import com.telvelia.install.mine.RawMessageActivity
import com.telvelia.install.mine.ReconfirmCancelAccountActivity
import com.telvelia.install.mine.SecurityPasswordActivity
import com.telvelia.install.mine.WalletActivity
import com.telvelia.install.mine.WithdrawalActivity
import com.telvelia.install.mine.WithdrawalRecordActivity
import com.telvelia.install.mine.WithdrawalSuccessActivity
import com.telvelia.install.task.EvaluationActivity
import com.telvelia.install.task.GoodsDetailActivity
import com.telvelia.install.task.InstallUploadDataActivity
import com.telvelia.install.task.MeasureDataActivity
import com.telvelia.install.task.RepairDataActivity
import com.telvelia.install.task.TaskCompletedActivity
import com.telvelia.install.task.TaskDetailStatusActivity
import com.telvelia.install.task.TaskNotifyDetailsActivity
import com.telvelia.install.verified.UnBoundBankCardActivity
import com.telvelia.install.verified.VerifiedActivity
import com.telvelia.install.verified.VerifiedBankCardActivity
import router.path.DefaultRouterPathManager
import router.path.RouterPathManager

class HostApplication : ArchApplication() {

    /**
     * This method only adds tasks. Nothing runs until start is called on the same builder in
     * onCreate.
     */
    private fun configureInitTasks(builder: TaskBuilder) {
        builder.addTask(mainThread = true, name = "Toast") {
            // Toast setup is flagged to run on the main thread and uses the app's toast background
            // drawable.
            ToastUtils.init(this, ToastBean(backgroundRes = R.drawable.sp_toast, iconGravity = -1))
        }

        // This uses addItem with two true flags, like the refresh item in onCreate, rather than
        // addTask.
        builder.addItem(true, true, "图片选择") {
            ResultLauncher.setLoader(PictureSelectorConfigurator())
        }
        builder.addTask(mainThread = true, name = "router_init") {
            // The manager is injected before it is filled, and both steps use the same
            // DefaultRouterPathManager object.
            RouterPathManager.instance.inject(DefaultRouterPathManager)
            registerRoutes()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val builder: TaskBuilder = TaskBuilder(this, AppContext.isDebug)
        with(builder) {
            // This item is added before configureInitTasks runs, so it is queued ahead of the
            // toast, picture and router work.
            addItem(true, true, "上拉下拉") {
                RefreshStyle.install()
            }
            configureInitTasks(builder)
            start()
        }
    }

    /**
     * Every page path the app navigates to. The table lives as long as the process, so a second
     * start-up in the same process (a test host) finds it filled and leaves it.
     */
    private fun registerRoutes() {
        // "main/" is checked because this method registers it itself, so finding it means the
        // block has already run.
        if (DefaultRouterPathManager.getRouteClass("main/") != null) return
        DefaultRouterPathManager.apply {
            // Each call pairs a path string with the activity class opened for it.
            // FirstOpenAppAgreementDialog navigates with the same common_webview_page/ string
            // registered below.
            register("prepare/", PrepareEnterActivity::class.java)
            register("login/", LoginActivity::class.java)
            register("main/", MainActivity::class.java)
            register("common_webview_page/", CommonWebViewActivity::class.java)
            register("verified/", VerifiedActivity::class.java)
            register("verified/bind_bank_card", VerifiedBankCardActivity::class.java)
            register("verified/unbound_bank_card", UnBoundBankCardActivity::class.java)
            register("about/", AboutActivity::class.java)
            register("raw_message/", RawMessageActivity::class.java)
            register("cancel_account/", CancelAccountActivity::class.java)
            register("reconfirm_cancel_account/", ReconfirmCancelAccountActivity::class.java)
            register("mine/wallet", WalletActivity::class.java)
            register("mine/bill_detail", BillDetailActivity::class.java)
            register("mine/withdrawal", WithdrawalActivity::class.java)
            register("mine/withdrawal/record", WithdrawalRecordActivity::class.java)
            register("mine/withdrawal_success", WithdrawalSuccessActivity::class.java)
            register("mine/bind_bank_card", BindBankCardActivity::class.java)
            register("mine/change_bind_bank_card", ChangeBindBankCardActivity::class.java)
            register("mine/change_login_password", ChangeLoginPswActivity::class.java)
            register("mine/id_authenticate", IdAuthenticateActivity::class.java)
            register("mine/security_password", SecurityPasswordActivity::class.java)
            // These task and goods paths contain a doubled slash, which is part of each registered
            // string.
            register("task//notify_detail", TaskNotifyDetailsActivity::class.java)
            register("task//detail_status", TaskDetailStatusActivity::class.java)
            register("task//measure_data", MeasureDataActivity::class.java)
            register("task//install_upload_data", InstallUploadDataActivity::class.java)
            register("task//repair_data", RepairDataActivity::class.java)
            register("task//evaluation", EvaluationActivity::class.java)
            register("task//completed", TaskCompletedActivity::class.java)
            register("goods//detail", GoodsDetailActivity::class.java)
        }
    }
}
