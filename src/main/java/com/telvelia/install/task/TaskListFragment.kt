/*
 * Drives the task list screen, which has a title with a greeting and avatar, a tab pager, a filter
 * popup and a location request. observeViewModels calls loadTabs, and each task-status list the
 * view model emits rebuilds the pager and its tab mediator, with one TaskListStatusFragment per
 * entry. The mutable status field is state shared by several paths: page changes and
 * MainViewModel.switchName write it, and the filter click handler reads it to choose the filter
 * groups and to tag the TaskFilterEvent it sends. The location chain runs from the permission
 * grant to loadCurrentLocationNews, then to the getLocationNews observer and
 * LocationHelper.locate, which stores the coordinates and sends locationUpdate.
 */
package com.telvelia.install.task

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.chuangmi.service.install.R
import com.google.android.material.tabs.TabLayoutMediator
import com.jalnedor.app.basepopupwindow.BasePopupWindow
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.constant.TaskEvents
import com.telvelia.basearch.constant.UserEvents
import com.telvelia.basearch.bus.TaskFilterEvent
import com.telvelia.basearch.fragment.BaseFragment
import com.telvelia.common.ui.media.FragmentPageAdapter
import com.telvelia.common.utils.addPageChangeCallback
import com.telvelia.common.utils.loadUrl
import com.telvelia.common.utils.LocationHelper
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.common.utils.showToast
import com.telvelia.common.utils.toInt
import com.telvelia.install.databinding.UiFragTaskListBinding
import com.telvelia.install.main.viewmodel.MainViewModel
import com.telvelia.install.task.data.TaskFilterInfo
import com.telvelia.install.task.data.res.TaskStatusRes
import com.telvelia.install.task.viewmodel.TaskListVM
import app.ui.bundle.BundleKey
import permission.PermissionRequester
import app.toast.ToastUtils

class TaskListFragment : BaseFragment(R.layout.ui_frag_task_list) {
    // 通过反射调用绑定类的静态绑定方法
    private val vb: UiFragTaskListBinding by viewDelegate {
        // bind is static, so it is invoked with a null receiver; requireView throws if vb is read
        // before the view exists or after it is gone.
        UiFragTaskListBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, requireView()) as UiFragTaskListBinding
    }
    private val mainViewModel: MainViewModel by viewDelegate {
        getActivityVMProvider().get(MainViewModel::class.java)
    }
    private val taskViewModel: TaskListVM by viewDelegate {
        getFragmentVMProvider().get(TaskListVM::class.java)
    }
    /**
     * Both lists are built once per fragment instance, and the click handler reuses the same list
     * each time the dialog opens for that status.
     */
    private val incompleteFilterInfo = createFilterInfo(TaskStatus.INCOMPLETE.code)
    private val historyFilterInfo = createFilterInfo(TaskStatus.HISTORY.code)
    /**
     * This is null until the first setupPager call and is replaced on every later one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * This is assigned only in the filter click handler, just before the dialog is built from it.
     */
    private lateinit var taskFilterInfo: List<TaskFilterInfo>

    /**
     * Holds the status code of the selected tab and defaults to 0, the WAIT_RECEIVE code.
     */
    @BundleKey(value = "status")
    private var status = TaskStatus.WAIT_RECEIVE.code

    companion object {
        fun newInstance(status: Int, showBack: Boolean): TaskListFragment {
            val args = Bundle()
            args.putInt("status", status)
            args.putBoolean("showBack", showBack)
            val fragment = TaskListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns two groups for INCOMPLETE (type and emergency) and two for HISTORY (type and
     * completion state). Any other code returns an empty list; for example, createFilterInfo(0)
     * gives []. In each group only the "all" item is passed true.
     */
    private fun createFilterInfo(taskStatus: Int): List<TaskFilterInfo> {
        val taskFilterInfos = mutableListOf<TaskFilterInfo>()
        if (taskStatus == TaskStatus.INCOMPLETE.code) {
            // 订单类型（measure：测量单；install：安装单；repair：维修单），默认全部
            val orderByTypeArray = mutableListOf(
                TaskFilterInfo.TaskFilterItemInfo(
                    "全部",
                    "all",
                    true
                ),
                TaskFilterInfo.TaskFilterItemInfo("测量单", "measure"),
                TaskFilterInfo.TaskFilterItemInfo("安装单", "install"),
                TaskFilterInfo.TaskFilterItemInfo("维修单", "repair")
            )
            // 紧急程度（three_days：三天内；seven_days：七天内），默认全部
            val emergencyDegreeArray = mutableListOf(
                TaskFilterInfo.TaskFilterItemInfo(
                    "全部",
                    "all",
                    true
                ),
                TaskFilterInfo.TaskFilterItemInfo("三天内", "three_days"),
                TaskFilterInfo.TaskFilterItemInfo("七天内", "seven_days")
            )

            // The second TaskFilterInfo argument ("orderType", "emergencyDegree", "orderStatus")
            // is the group key, and each item's second argument is its value.
            taskFilterInfos.add(TaskFilterInfo("任务类型", "orderType", orderByTypeArray))
            taskFilterInfos.add(
                TaskFilterInfo(
                    "紧急程度",
                    "emergencyDegree",
                    emergencyDegreeArray
                )
            )
        } else if (taskStatus == TaskStatus.HISTORY.code) {
            // 订单类型（measure：测量单；install：安装单；repair：维修单），默认全部
            val orderByTypeArray = mutableListOf(
                TaskFilterInfo.TaskFilterItemInfo(
                    "全部",
                    "all",
                    true
                ),
                TaskFilterInfo.TaskFilterItemInfo("测量单", "measure"),
                TaskFilterInfo.TaskFilterItemInfo("安装单", "install"),
                TaskFilterInfo.TaskFilterItemInfo("维修单", "repair")
            )
            // 订单完成状态（to_be_evaluated：待评价；has_been_evaluated：已评价；cancelled：已取消），默认全部
            val orderByCompleteStateArray = mutableListOf(
                TaskFilterInfo.TaskFilterItemInfo("全部", "all", true),
                TaskFilterInfo.TaskFilterItemInfo("待评价", "to_be_evaluated"),
                TaskFilterInfo.TaskFilterItemInfo("已评价", "has_been_evaluated"),
                TaskFilterInfo.TaskFilterItemInfo("已取消", "cancelled")
            )
            taskFilterInfos.add(TaskFilterInfo("任务类型", "orderType", orderByTypeArray))
            taskFilterInfos.add(
                TaskFilterInfo(
                    "任务状态",
                    "orderStatus",
                    orderByCompleteStateArray
                )
            )
        }
        return taskFilterInfos
    }

    private fun setupPager(statusList: List<TaskStatusRes>) {
        // This turns off the View's own state saving, so after recreation the page is set by
        // syncCurrentTab from status instead of restored state.
        vb.vpPager.isSaveEnabled = false
        // The pages follow statusList order, so a pager position indexes statusList directly.
        vb.vpPager.adapter = FragmentPageAdapter(this).apply {
            setFragments(statusList.map {
                TaskListStatusFragment.newInstance(it.status)
            })
        }
        // On WAIT_RECEIVE both filter views are hidden; every other status shows them.
        vb.vpPager.addPageChangeCallback(selected = { position ->
            status = statusList[position].status
            vb.filterView.visibility =
                if (status == TaskStatus.WAIT_RECEIVE.code) View.GONE else View.VISIBLE
            vb.imgFilter.visibility =
                if (status == TaskStatus.WAIT_RECEIVE.code) View.GONE else View.VISIBLE
        })
        // This runs after the adapter is set, so currentItem can point at a page that exists.
        syncCurrentTab()

        // setupPager runs once per taskStatus emission, so any earlier mediator is detached before
        // it is replaced.
        tabLayoutMediator?.detach()
        // Tab labels are read from the view model's current value, so an index that is missing or
        // a null list gives an empty label.
        tabLayoutMediator =
            TabLayoutMediator(vb.tlTab, vb.vpPager) { tab, position ->
                tab.text = (taskViewModel.getTaskStatus().value?.getOrNull(position)?.statusName ?: "")
            }
        tabLayoutMediator?.attach()
    }

    private fun syncCurrentTab() {
        // Matches status against each entry's status. If several match, the last wins; if none
        // match or the value is null, the page stays put.
        taskViewModel.getTaskStatus().value?.forEachIndexed { index, taskStatusRes ->
            if (taskStatusRes.status == status) {
                vb.vpPager.currentItem = index
            }
        }
    }

    /**
     * bindLoading ties loadingView to taskViewModel and uses loadTabs as the retry action.
     */
    override fun observeViewModels() {
        bindLoading(
            taskViewModel,
            vb.loadingView,
            retry = { taskViewModel.loadTabs() })

        taskViewModel.loadTabs()
        // Every emission goes through setupPager again, including the emission produced by a
        // retry.
        taskViewModel.getTaskStatus().observe(this) {
            setupPager(it)
        }

        mainViewModel.switchName.observe(this) {
            // For example, "task2" sets status to 2 and selects the tab whose status is 2. Plain
            // "task" is ignored.
            if (it.startsWith("task") && it.length > 4) {
                // The suffix after the four-character "task" prefix is the status code.
                status = it.substring(4).toInt()
                syncCurrentTab()
            }
        }

        // Each emission starts a fresh locate; the failure callback does nothing.
        taskViewModel.getLocationNews().observe(this) {
            LocationHelper.locate(
                requireActivity(),
                {
                    // 不做处理
                    {}
                },
                { locationInfo ->
                    AppPrefKeys.UserInfoKeys.currentLat.set(locationInfo.latitude.toString())
                    AppPrefKeys.UserInfoKeys.currentLng.set(locationInfo.longitude.toString())
                    // This is sent only after both coordinates are stored, so listeners read the
                    // new pair.
                    UserEvents.locationUpdate.send()
                }
            )
        }

        // This reloads the avatar from preferences with the same call as initView, so an avatar
        // change updates the title image.
        UserEvents.avatarUpdate.getEvent().observeSticky(this) {
            loadUrl(vb.imgTitle, AppPrefKeys.UserInfoKeys.avatar.get().orEmpty(), R.drawable.icon_service_head)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached when the view goes away, because it was attached to views that
        // are being destroyed.
        tabLayoutMediator?.detach()
    }

    override fun initView(savedInstanceState: Bundle?) {
        vb.filterView.setOnShakeLessClickListener {
            // WAIT_RECEIVE opens no dialog. Any code other than 0, 1 or 2 leaves taskFilterInfo at
            // its earlier value.
            when (status) {
                TaskStatus.WAIT_RECEIVE.code -> return@setOnShakeLessClickListener

                TaskStatus.INCOMPLETE.code -> taskFilterInfo = incompleteFilterInfo
                TaskStatus.HISTORY.code -> taskFilterInfo = historyFilterInfo
            }
            val taskFilterDialog = TaskFilterDialog(
                requireActivity(),
                taskFilterInfo
            ) { type: String, level: String ->
                if (type.isNotEmpty() && level.isNotEmpty()) {
                    // The event carries the current status, so listeners can tell which tab the
                    // filter belongs to.
                    TaskEvents.filterChange.send(
                        TaskFilterEvent(
                            status,
                            type,
                            level
                        )
                    )
                } else {
                    ToastUtils.show("请选择筛选项")
                }
            }
            taskFilterDialog.setOutsideTouchable(false)
            taskFilterDialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            taskFilterDialog.show(
                vb.viewTitle,
                9
            )
            // The modal mode is set after show has been called.
            taskFilterDialog.setMode(BasePopupWindow.MODE_MODAL)
        }

        // When verifyStatus is 1 the name is left out; for any other value the stored name is put
        // before "师傅".
        vb.tvTitle.text =
            if (AppPrefKeys.UserInfoKeys.verifyStatus.get() == 1) {
                "师傅，你好"
            } else {
                "${AppPrefKeys.UserInfoKeys.name.get()}师傅，你好"
            }

        // A missing avatar becomes an empty string; the drawable is passed as the third argument
        // to loadUrl.
        loadUrl(vb.imgTitle, AppPrefKeys.UserInfoKeys.avatar.get().orEmpty(), R.drawable.icon_service_head)

        // 请求定位
        PermissionRequester.builderFor(this).request(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS),
            onResultCallback = { _, _ ->
                "获取位置被拒绝".showToast()
            },
            allGrantedCallback = {
                taskViewModel.loadCurrentLocationNews()
            }
        )
    }
}
