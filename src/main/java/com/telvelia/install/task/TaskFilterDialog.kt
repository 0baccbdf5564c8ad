/*
 * Popup that lists the filter groups through TaskFilterAdapter. On inquire, it reduces the
 * isSelect flags on those same items to two strings, passes them to inquireCallback, and then
 * dismisses itself. Groups are matched by filterType. The "orderType" group feeds the orderType
 * value, and both the "emergencyDegree" and "orderStatus" groups feed the single orderStatus
 * value.
 */
package com.telvelia.install.task

import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basepopupwindow.BaseViewBindingPopupWindow
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiDialogFilterTaskBinding
import com.telvelia.install.task.adapter.TaskFilterAdapter
import com.telvelia.install.task.data.TaskFilterInfo

class TaskFilterDialog(
    activity: FragmentActivity,
    private val filterInfoList: List<TaskFilterInfo>,
    val inquireCallback: (orderType: String, orderStatus: String) -> Unit
) : BaseViewBindingPopupWindow<UiDialogFilterTaskBinding>(activity) {

    private val adapter = TaskFilterAdapter()

    override fun onBindingCreated(viewBinding: UiDialogFilterTaskBinding) {
        viewBinding.rvFilter.adapter = adapter
        adapter.setList(filterInfoList)
        viewBinding.btnCancel.setOnShakeLessClickListener { dismiss() }
        viewBinding.btnInquire.setOnShakeLessClickListener {
            var orderType = ""
            var orderStatus = ""
            filterInfoList.forEach {
                if (it.filterType == "orderType") {
                    // If several items are selected, the last one wins, and the value taken is the
                    // item's own filterType; with items A and B both selected, orderType ends up
                    // as B's.
                    it.taskFilterInfoList.forEach {
                        if (it.isSelect) {
                            orderType =it.filterType
                        }
                    }
                } else if (it.filterType == "emergencyDegree" || it.filterType == "orderStatus") {
                    it.taskFilterInfoList.forEach {
                        if (it.isSelect) {
                            orderStatus =it.filterType
                        }
                    }
                }
            }
            // The callback runs before dismiss, while the popup is still showing.
            inquireCallback.invoke(orderType, orderStatus)
            dismiss()
        }
    }

    override fun onReleaseResources() {

    }

    override fun onDismissed() {

    }
}
