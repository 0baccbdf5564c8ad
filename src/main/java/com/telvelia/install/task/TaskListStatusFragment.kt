/*
 * Shows one page of the task list, chosen by the status argument, using one of three adapters.
 * loadData sends the page request for that status to TaskListVM and records which page it asked
 * for; the result observers then fill the adapter. Row clicks open pages through PageRouter, show
 * choice dialogs, or call TaskDetailViewModel to accept, refuse, sign in or change the
 * appointment. Accept and refuse post task events; those events, task completion, sign-in and an
 * appointment change all reload page 1. Filter events for the same status reload with the new
 * filter, and location updates rebind the rows.
 */
package com.telvelia.install.task

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.toast.ToastUtils
import app.ui.adapter.BindingViewHolder
import app.ui.bundle.BundleKey
import com.chuangmi.service.install.R
import com.contrarywind.view.WheelView
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.basearch.constant.TaskEvents
import com.telvelia.basearch.constant.UserEvents
import com.telvelia.basearch.fragment.BaseFragment
import com.telvelia.basearch.loading.LoadType
import com.telvelia.basearch.loading.PageLoadingBinder
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.dialog.ProgressLoadingStateDialog
import com.telvelia.common.ui.dialog.SelectTwoDialog
import com.telvelia.common.utils.setOnItemChildClickListener
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiFragTaskListStatusBinding
import com.telvelia.install.databinding.UiPickerviewCustomTimeBinding
import com.telvelia.install.task.adapter.TaskHistoryAdapter
import com.telvelia.install.task.adapter.TaskWaitAcceptAdapter
import com.telvelia.install.task.adapter.TaskingAdapter
import com.telvelia.install.task.data.res.TaskItemRes
import com.telvelia.install.task.viewmodel.TaskDetailViewModel
import com.telvelia.install.task.viewmodel.TaskListVM
import java.util.Calendar

/**
 * 任务列表的一页：待接单 / 进行中 / 已完成，由 status 决定
 */
class TaskListStatusFragment : BaseFragment(R.layout.ui_frag_task_list_status) {
    /**
     * Bound from requireView(), which throws while the fragment has no view, so it is read only
     * after the view exists.
     */
    private val vb: UiFragTaskListStatusBinding by viewDelegate {
        UiFragTaskListStatusBinding.bind(requireView())
    }
    private val taskViewModel: TaskListVM by viewDelegate {
        getFragmentVMProvider().get(TaskListVM::class.java)
    }
    private val detailViewModel: TaskDetailViewModel by viewDelegate {
        getFragmentVMProvider().get(TaskDetailViewModel::class.java)
    }
    /**
     * Built on first use, which here is in observeViewModels.
     */
    private val loadingDialog by lazy { ProgressLoadingStateDialog.create(requireActivity()) }

    @BundleKey(value = "status")
    private var status = TaskStatus.WAIT_RECEIVE.code

    /** 最近一次请求的页码，其结果到达时记为 page */
    private var requestedPage = 1

    /** 最近到达的页码，为第 1 页时替换列表，否则追加 */
    private var page = 1

    /** 筛选条件：进行中为 订单类型/紧急程度，已完成为 订单类型/订单状态 */
    private var filterType = "all"
    private var filterLevel = "all"

    private val waitAcceptAdapter = TaskWaitAcceptAdapter()
    private val taskingAdapter = TaskingAdapter()
    private val historyAdapter = TaskHistoryAdapter()

    companion object {
        // Stores the status under "status", the same key that the field's BundleKey names.
        fun newInstance(status: Int): TaskListStatusFragment {
            val args = Bundle()
            args.putInt("status", status)
            val fragment = TaskListStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Every status other than the two checked here gets the history adapter, not only finished
        // tasks.
        when (status) {
            TaskStatus.WAIT_RECEIVE.code -> vb.rvList.adapter = waitAcceptAdapter
            TaskStatus.INCOMPLETE.code -> vb.rvList.adapter = taskingAdapter
            else -> vb.rvList.adapter = historyAdapter
        }
        vb.refreshLayout.setOnRefreshListener { loadData(LoadType.REFRESH, 1) }
        // Asks for the page after the last one that arrived: if page 2 arrived, load-more requests
        // 3. A refresh always restarts at page 1.
        vb.refreshLayout.setOnLoadMoreListener { loadData(LoadType.LOAD_MORE, page + 1) }

        waitAcceptAdapter.setOnItemChildClickListener { _: View, holder: BindingViewHolder<*>, tag: String ->
            val item = waitAcceptAdapter.getItem(holder.getBindingPosition())
            // The tag names which child view of the row was clicked; an unknown tag does nothing.
            when (tag) {
                "tag_task_wait_detail" -> openTaskPage("task//notify_detail") { putParcelable("taskInfo", item) }
                "tag_task_wait_refuse" -> detailViewModel.refuseTask(item.orderNo)
                "tag_task_wait_accept" -> detailViewModel.acceptOrder(item.orderNo)
            }
        }
        taskingAdapter.setOnItemChildClickListener { _: View, holder: BindingViewHolder<*>, tag: String ->
            val item = taskingAdapter.getItem(holder.getBindingPosition())
            when (tag) {
                "tag_tasking_detail" -> openTaskPage("task//detail_status") { putParcelable("taskInfo", item) }
                "tag_tasking_action" -> onTaskingAction(item)
            }
        }
        // Only rows whose status maps to NOT_CALCULATE get the two-choice dialog; every other row
        // opens the detail page at once.
        historyAdapter.setOnItemClickListener { _, _, position ->
            val item = historyAdapter.getItem(position)
            val openDetail = { openTaskPage("task//detail_status") { putParcelable("taskInfo", item) } }
            // 未核算：查看详情，或上传评价
            if (fromCode(item.orderStatus) != TaskState.NOT_CALCULATE) openDetail()
            else SelectTwoDialog(requireActivity(), "请选择操作", "查看详情", "上传评价", openDetail,
                { openTaskPage("task//evaluation") { putString("orderNo", item.orderNo) } }).show()
        }
    }

    /**
     * 未签到：签到或修改预约时间；已签到：按订单类型上传数据，或上传用户评价
     */
    private fun onTaskingAction(item: TaskItemRes) {
        // An empty checkTime means the task has no sign-in yet, so sign-in and an appointment
        // change are offered.
        if (item.checkTime.isEmpty()) {
            SelectTwoDialog(requireActivity(), "请选择操作", "签到", "修改预约时间",
                { detailViewModel.submitSignIn(item.orderNo) },
                { showAppointmentPicker(item) }).show()
        } else {
            // Picks the upload page by order type; any type other than MEASURE and INSTALL goes to
            // the repair page.
            val dataPath = when (item.orderType) {
                TaskKind.MEASURE.code -> "task//measure_data"
                TaskKind.INSTALL.code -> "task//install_upload_data"
                else -> "task//repair_data"
            }
            SelectTwoDialog(requireActivity(), "请选择操作", "上传数据", "上传评价",
                { openTaskPage(dataPath) { putString("orderNo", item.orderNo) } },
                { openTaskPage("task//evaluation") { putString("orderNo", item.orderNo) } }).show()
        }
    }

    private fun showAppointmentPicker(item: TaskItemRes) {
        // appointmentDate is read as epoch milliseconds; an empty or non-numeric value starts the
        // picker at the current time.
        val start = item.appointmentDate.toLongOrNull() ?: System.currentTimeMillis()
        AppointmentTimePicker(requireActivity(), start) {
            // The picked time is sent as its millisecond value in decimal text.
            detailViewModel.updateAppointment(item.orderNo, it.toString())
        }.show()
    }

    /**
     * Builds a router for this activity, sets the path, passes the Bundle block as params, then
     * navigates.
     */
    private fun openTaskPage(path: String, params: Bundle.() -> Unit) {
        PageRouter.factory.create(requireActivity()).apply {
            withPath(path)
            addParams(params)
            navigate()
        }
    }

    private fun loadData(type: LoadType, page: Int) {
        // Recorded before the request, so the result observers know which page arrived. For
        // example, load-more after page 2 sets 3; when that list arrives, page becomes 3 and the
        // rows are appended.
        requestedPage = page
        // The filter values go only to the in-progress and history requests; the waiting list
        // takes none.
        when (status) {
            TaskStatus.WAIT_RECEIVE.code -> taskViewModel.loadWaitAcceptedTaskList(type, page)
            TaskStatus.INCOMPLETE.code -> taskViewModel.loadTaskingList(type, filterType, filterLevel, page)
            else -> taskViewModel.loadTaskHistoryList(type, filterType, filterLevel, page)
        }
    }

    override fun observeViewModels() {
        val owner = viewLifecycleOwner
        // The last lambda loads page 1 with INIT whenever the binder calls it.
        PageLoadingBinder.bindInitAndRefresh(
            owner, requireContext(), taskViewModel.initData, taskViewModel.refreshData,
            vb.pageLoadingView, vb.refreshLayout
        ) { loadData(LoadType.INIT, 1) }
        PageLoadingBinder.bindLoadMoreResult(owner, taskViewModel.loadMoreData, vb.refreshLayout)
        loadingDialog.observeCommit(owner, detailViewModel.statusHolder)

        taskViewModel.getWaitAcceptedTasks().observe(owner) {
            // Each of the three list observers takes requestedPage as the arrived page before it
            // chooses to replace or append.
            page = requestedPage
            if (page == 1) waitAcceptAdapter.setList(it) else waitAcceptAdapter.addData(it)
        }
        taskViewModel.getTaskingTasks().observe(owner) {
            page = requestedPage
            if (page == 1) taskingAdapter.setList(it) else taskingAdapter.addData(it)
        }
        taskViewModel.getHistoryTasks().observe(owner) {
            page = requestedPage
            if (page == 1) historyAdapter.setList(it) else historyAdapter.addData(it)
        }

        // These events also reach this fragment's own observers below, which reload page 1.
        detailViewModel.acceptTask.observe(owner) { TaskEvents.taskAccept.send() }
        detailViewModel.refusedTask.observe(owner) { TaskEvents.taskRefused.send() }
        // Sign-in and appointment changes reload this page directly, without an event.
        detailViewModel.signIn.observe(owner) {
            ToastUtils.show("签到成功")
            loadData(LoadType.REFRESH, 1)
        }
        detailViewModel.updateAppointmentDate.observe(owner) {
            ToastUtils.show("预约时间已修改")
            loadData(LoadType.REFRESH, 1)
        }

        // 筛选只作用于发出它的那一页
        TaskEvents.filterChange.getEvent().observe(owner) {
            // A filter from another status page leaves this one unchanged; a match stores the
            // filter and reloads from page 1 with INIT.
            if (it.status == status) {
                filterType = it.type
                filterLevel = it.level
                loadData(LoadType.INIT, 1)
            }
        }
        TaskEvents.taskAccept.getEvent().observe(owner) { loadData(LoadType.REFRESH, 1) }
        TaskEvents.taskRefused.getEvent().observe(owner) { loadData(LoadType.REFRESH, 1) }
        TaskEvents.taskCompleted.getEvent().observe(owner) { loadData(LoadType.REFRESH, 1) }
        // 距离按当前位置计算，位置更新后重绑各行
        UserEvents.locationUpdate.getEvent().observe(owner) { vb.rvList.adapter?.notifyDataSetChanged() }

        // Loads page 1 once every observer is registered.
        loadData(LoadType.INIT, 1)
    }

    /**
     * 预约时间选择：年、月、日、时、分，秒为 0
     */
    private class AppointmentTimePicker(
        activity: FragmentActivity,
        start: Long,
        private val onPicked: (Long) -> Unit
    ) : BaseViewBindingDialog<UiPickerviewCustomTimeBinding>(activity) {
        /**
         * Seconds and milliseconds are zeroed, so the picked time is always a whole minute.
         */
        private val calendar = Calendar.getInstance().apply {
            timeInMillis = start
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        /**
         * Wheel i edits fields[i] and shows units[i]: 0 is year, 1 month, 2 day, 3 hour and 4
         * minute.
         */
        private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)
        private val units = arrayOf("年", "月", "日", "时", "分")
        private val firstYear = calendar.get(Calendar.YEAR)
        /**
         * Years run from the start's year to one past the later of that year and the current year:
         * a start in year Y with a current year of Y+2 gives Y to Y+3.
         */
        private val lastYear = maxOf(firstYear, Calendar.getInstance().get(Calendar.YEAR)) + 1
        private lateinit var wheels: List<WheelView>

        /**
         * The other wheels begin at the field's smallest value: month 0, day 1, hour 0, minute 0.
         */
        private fun firstOf(i: Int) = if (i == 0) firstYear else calendar.getActualMinimum(fields[i])

        private fun fill(i: Int) {
            val max = if (i == 0) lastYear else calendar.getActualMaximum(fields[i])
            // Calendar months count from 0, so the month label adds 1 (0 becomes "1月"). The day
            // wheel's upper bound is the length of the calendar's current month.
            wheels[i].setItems((firstOf(i)..max).map { "${if (i == 1) it + 1 else it}${units[i]}" })
            // The selected item is the field's offset from the wheel's first value; day 15 gives
            // index 14.
            wheels[i].setCurrentItem(calendar.get(fields[i]) - firstOf(i))
        }

        override fun onBindingCreated(binding: UiPickerviewCustomTimeBinding) {
            val root = binding.root
            // Each of these five wheels must be in the layout; a missing one throws.
            wheels = listOf(R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min).map { root.findViewById<WheelView>(it)!! }
            root.findViewById<WheelView>(R.id.second)?.visibility = View.GONE
            wheels.forEachIndexed { i, wheel ->
                fill(i)
                wheel.setOnItemSelectedListener { index ->
                    // 换年、月时日期超出当月天数则取当月最后一天
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    // Setting the day to 1 first keeps a year or month change from rolling into
                    // the next month. From day 31, picking a 28-day month lands on day 1 of it,
                    // and the day then becomes min(31, 28) = 28.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(fields[i], firstOf(i) + index)
                    // On the day wheel the picked day stays as chosen; for the other wheels the
                    // old day comes back, clamped to the new month's length.
                    if (i != 2) calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
                    // The day wheel is rebuilt after every change, since the month's length may
                    // have changed.
                    fill(2)
                }
            }
            root.findViewById<View>(R.id.btnCancel)?.setOnShakeLessClickListener { dismiss() }
            root.findViewById<View>(R.id.btnSubmit)?.setOnShakeLessClickListener {
                // Hands back the calendar's current time in milliseconds, then closes the dialog.
                onPicked(calendar.timeInMillis)
                dismiss()
            }
        }

        override fun onDialogCreated() {}

        override fun onReleaseResources() {}

        override fun onDismissed() {}

        override fun onShown() {}
    }
}
