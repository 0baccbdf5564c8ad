/*
 * Hosts two tabs, a task list and a "mine" fragment, switched through a radio group, with
 * status-bar padding adjusted per tab. The tab is picked by matching the injected selectedName
 * against tabNames, both on create and when a new intent arrives, and selectedChildName is handed
 * to the view model. On start it queues an update dialog, fetches a topic whose content is saved
 * as the customer service phone, and requests an update check. A logout observer stays registered
 * from initAfterViews until onDestroy.
 */
package com.telvelia.install.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.bundle.BundleKey
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.jalnedor.app.arc.utils.ext.lazyUnsafe
import com.telvelia.basearch.log
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.UserEvents
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.StatusBarUtils
import com.telvelia.common.utils.showToast
import com.telvelia.common.utils.dialog.DialogManager
import com.telvelia.common.utils.dialog.observeDialogs
import com.telvelia.common.utils.debounceItemClicks
import com.telvelia.install.databinding.UiActivityMainBinding
import com.telvelia.install.main.viewmodel.MainViewModel
import com.telvelia.install.mine.MineFragment
import com.telvelia.install.task.TaskListFragment
import com.telvelia.install.task.TaskStatus
import com.telvelia.install.upgrade.UpdateAppDialog
import com.telvelia.install.upgrade.data.UpdateAppInfoRes

class MainActivity : TitleAndLoadingActivity() {
    /**
     * Filled from the intent bundle under this key. If it is absent or not found in tabNames,
     * onCreate falls back to the first tab.
     */
    @BundleKey("selectedName")
    private val selectedName = ""
    @BundleKey("selectedChildName")
    private val selectedChildName = ""
    /**
     * Starting at 0 means the first back press always shows the toast instead of exiting.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Lazy, so createContentBinding and every later use share a single inflated binding.
     */
    private val binding by lazyPublication { UiActivityMainBinding.inflate(layoutInflater) }
    private val viewModel by ViewModelDelegate(MainViewModel::class) { viewModelProvider }
    private fun queueUpdateDialog() {
        // Each value emitted by viewModel.appUpdate becomes an UpdateAppDialog run by
        // dialogManager. This must be set up before fetchAppUpdate so that the result is observed.
        dialogManager.observeDialogs(this, viewModel.appUpdate, viewModel.error, 11) { updateInfo: UpdateAppInfoRes ->
            UpdateAppDialog.create(this, updateInfo)
        }
    }
    private var fragments: Array<Fragment>? = null
    private val logOutObserver = LogOutObserver()
    private fun showFragment(index: Int) {
        // getOrNull makes an index of -1 or one past the end do nothing, leaving the current tab
        // and radio state unchanged.
        fragments?.getOrNull(index)?.also { fragment ->
            switchFragment(fragment, binding.flFrag.id)
            binding.rgGroup.setCheckedPosition(index)
            when(index){
                0->{
                    // The first tab gets padding for the translucent status bar. The second has
                    // its padding reset, so it draws under the status bar.
                    applyStatusBarPadding(binding.flFrag)
                    StatusBarUtils.setLightStatusBar(this, true)
                }
                1->{
                    resetPadding(binding.flFrag)
                    StatusBarUtils.setLightStatusBar(this, true)
                }
            }
        }
    }

    private fun initFragments() {
        // Array order must match tabNames and the radio group positions, because one index is used
        // for all three.
        fragments = arrayOf(
            TaskListFragment.newInstance(TaskStatus.WAIT_RECEIVE.code, false),
            MineFragment()
        )
    }

    override fun createContentBinding(): UiActivityMainBinding {
        return binding
    }

    override fun isTranslucentTheme(): Boolean {
        return true
    }

    override fun initAfterViews() {
        // observeForever is not tied to the lifecycle, which is why onDestroy removes the observer
        // explicitly.
        UserEvents.userAlreadyLoginOut.getEvent().observeForever(logOutObserver)
        viewModel.topicInfo.observe(this) { topicInfo ->
            AppPrefKeys.UserInfoKeys.customerServicePhone.set(topicInfo.content)
        }
    }

    /**
     * Lazy, so it is created on first use in queueUpdateDialog even though it is declared later.
     */
    private val dialogManager by lazyUnsafe { DialogManager(this) }
    override fun initView(savedInstanceState: Bundle?) {
        titleBar.visibility = View.GONE
        initFragments()
        // The clicked position is passed straight through as the fragment index.
        binding.rgGroup.debounceItemClicks(100) { _, position ->
            showFragment(position)
        }
        // For example, "mine" gives 1, while "" or an unknown name gives -1 and falls back to 0.
        val index = tabNames.indexOf(selectedName)
        showFragment(if (index < 0) 0 else index)
        queueUpdateDialog()
        viewModel.setSwitchName(selectedChildName)
        viewModel.fetchTopicInfo(topic = "customer_service_phone")
        viewModel.fetchAppUpdate(false)
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // With presses at 5000 ms and 5800 ms, the gap is 800, so the activity exits. With 5000
        // and 6200, the toast shows again.
        if (currentTime - lastBackPressTime < 1000) {
            super.onBackPressed()
        } else {
            "连按两次退出app".showToast()
        }
        // This is updated on every press, so each toast press opens a new one-second window.
        lastBackPressTime = currentTime
    }
    
    override fun onDestroy() {
        super.onDestroy()
        UserEvents.userAlreadyLoginOut.getEvent().removeObserver(logOutObserver)
    }

    private class LogOutObserver : Observer<Unit> {
        /**
         * It only logs and clears no stored data itself.
         */
        override fun onChanged(t: Unit) {
            "收到退出登录消息，清除用户历史".log("LogOutObserver")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // re-inject the bundle fields from the new intent
        app.ui.bundle.BundleInjector.bindActivity(this, intent)
        // There is no fallback here: an unknown name gives -1, and showFragment then keeps the
        // current tab.
        val index:Int = this.tabNames.indexOf(this.selectedName)
        showFragment(index)
        viewModel.setSwitchName(selectedChildName)
    }

    /**
     * Property initializers run at construction, so this is already set before initView reads it.
     */
    private val tabNames = arrayOf("task", "mine")
}
