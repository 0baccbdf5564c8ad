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
import router.path.DefaultRouterPathManager
import router.path.RouterPathManager

class HostApplication : ArchApplication() {

    /**
     * Registers the remaining startup tasks on the builder; they run only when start() is called.
     */
    private fun configureInitTasks(b: TaskBuilder) {
        b.addTask(mainThread = true, name = "Toast") {
            ToastUtils.show(this, ToastBean().apply {
                backgroundRes = R.drawable.sp_toast
                iconGravity = -1
            })
        }

        b.addItem(true, true, "图片选择") {
            ResultLauncher.instance.loader = PictureSelectorConfigurator()
        }
        b.addTask(mainThread = true, name = "router_init") {
            // Injects the default path manager so the routed paths can be resolved.
            RouterPathManager.instance.inject(DefaultRouterPathManager.instance)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val b: TaskBuilder = TaskBuilder(this, AppContext.isDebug())
        with(b) {
            // This task is registered before those from configureInitTasks, and start() runs after
            // all of them are added.
            addItem(true, true, "上拉下拉") {
                RefreshStyle.instance.install()
            }
            configureInitTasks(b)
            start()
        }
    }
}
