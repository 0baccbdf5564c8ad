/*
 * Holds the task-list screen's state as pairs of private MutableLiveData and read-only LiveData,
 * exposed through getters and written only here. Each loader builds a request with a fixed page
 * size of 10, fetches one page through TaskOrderApi inside launchBlockFirst, and posts the list to
 * its own stream. loadTabs posts a fixed three-tab list, and loadCurrentLocationNews starts a
 * repeating timer on the location stream. Each post replaces the stream's value with the newest
 * page, so combining pages is left to observers.
 */
package com.telvelia.install.task.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvelia.basearch.data.res.RootResponsePageListDataEntity
import com.telvelia.basearch.loading.LoadType
import com.telvelia.basearch.viewmodel.BaseViewModel
import com.telvelia.install.task.TaskStatus
import com.telvelia.install.task.api.TaskOrderApi
import com.telvelia.install.task.data.req.TaskHistoryListReq
import com.telvelia.install.task.data.req.TaskWaitAcceptedListReq
import com.telvelia.install.task.data.req.TaskingListReq
import com.telvelia.install.task.data.res.TaskItemRes
import com.telvelia.install.task.data.res.TaskStatusRes
import com.telvelia.install.task.data.res.TaskWaitAcceptedItemRes
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.garrobex.ApiProvider
import net.garrobex.NetCoroutines

class TaskListVM : BaseViewModel() {

    private val taskStatusMutable = MutableLiveData<List<TaskStatusRes>>()
    private val taskStatusData: LiveData<List<TaskStatusRes>> = taskStatusMutable

    private val waitAcceptedMutable = MutableLiveData<List<TaskWaitAcceptedItemRes>>()
    private val waitAcceptedData: LiveData<List<TaskWaitAcceptedItemRes>> = waitAcceptedMutable

    private val taskingItemsMutable = MutableLiveData<List<TaskItemRes>>()
    private val taskingItemsData: LiveData<List<TaskItemRes>> = taskingItemsMutable

    private val historyItemsMutable = MutableLiveData<List<TaskItemRes>>()
    private val historyItemsData: LiveData<List<TaskItemRes>> = historyItemsMutable

    private val locationNewsMutable = MutableLiveData<Any>()
    private val locationNewsData: LiveData<Any> = locationNewsMutable

    fun loadTabs(){
        launchBlockFirst({
            val list = ArrayList<TaskStatusRes>()
            // Tab codes come from TaskStatus, so the order here, waiting, in progress and then
            // history, is the order the tabs are posted in.
            list.add(TaskStatusRes(TaskStatus.WAIT_RECEIVE.code,"待接单"))
            list.add(TaskStatusRes(TaskStatus.INCOMPLETE.code,"进行中"))
            list.add(TaskStatusRes(TaskStatus.HISTORY.code,"已完成"))
            // postValue is used so the list can be delivered from whatever thread launchBlockFirst
            // runs the block on.
            taskStatusMutable.postValue(list)
        }, initRequest(),"获取任务列表顶部tab")
    }

    fun loadTaskHistoryList(action: LoadType, orderType: String, orderStatus: String, page: Int) {
        launchBlockFirst({
            // The caller supplies the page number, and the page size stays fixed at 10.
            val req = TaskHistoryListReq(orderType, orderStatus, page, 10)
            val taskList = requestPageList {
                ApiProvider.getService(TaskOrderApi::class.java).listHistory(req)
            }
            // A failed request never reaches this line, so the stream keeps its previous page.
            historyItemsMutable.postValue(taskList)
        }, createRequest(action), "loadTaskHistoryList")
    }

    fun loadTaskingList(action: LoadType, orderType: String, emergencyDegree: String, page: Int) {
        launchBlockFirst({
            // emergencyDegree and orderType are passed through unchanged as filters for the
            // in-progress list.
            val req = TaskingListReq(orderType, emergencyDegree, page, 10)
            val taskList = requestPageList {
                ApiProvider.getService(TaskOrderApi::class.java).listTasking(req)
            }
            taskingItemsMutable.postValue(taskList)
        }, createRequest(action), "loadTaskingList")
    }

    fun loadWaitAcceptedTaskList(action: LoadType, page: Int) {
        launchBlockFirst({
            // This list takes no filters, only paging.
            val req = TaskWaitAcceptedListReq(page, 10)
            val taskList = requestPageList {
                ApiProvider.getService(TaskOrderApi::class.java).listWaitAccepted(req)
            }
            waitAcceptedMutable.postValue(taskList)
        }, createRequest(action), "loadWaitAcceptedTaskList")
    }

    fun loadCurrentLocationNews() {
        viewModelScope.launch {
            // Each call starts another loop, so calling this twice doubles the ticks.
            NetCoroutines.withIO{
                // Signals observers once a minute while the scope stays active
                while (isActive){
                    // The posted value is null and carries no data, so observers must treat each
                    // emission itself as the signal. The first tick fires at once.
                    locationNewsMutable.postValue(null)
                    // Waits 60,000 ms, one minute, between ticks. The loop stops once
                    // viewModelScope is cancelled.
                    delay(60_000)
                }
            }
        }
    }

    fun getTaskStatus(): LiveData<List<TaskStatusRes>> {
        return taskStatusData
    }

    fun getTaskingTasks(): LiveData<List<TaskItemRes>> {
        return taskingItemsData
    }

    fun getHistoryTasks(): LiveData<List<TaskItemRes>> {
        return historyItemsData
    }

    fun getWaitAcceptedTasks(): LiveData<List<TaskWaitAcceptedItemRes>> {
        return waitAcceptedData
    }

    fun getLocationNews(): LiveData<Any> {
        return locationNewsData
    }
}
