/*
 * Holds main-screen state as LiveData, each backed by a private mutable copy so observers can read
 * but not write it. Fetches app update info and a topic's configuration through WorkOrderApi and
 * posts each result to its LiveData. Also relays a switch name set by callers. Update results are
 * saved to preferences before they are posted.
 */
package com.telvelia.install.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.net.ArchNetStateHandler
import com.telvelia.basearch.viewmodel.BaseViewModel
import com.telvelia.common.utils.setValueSafely
import com.telvelia.install.main.data.res.TopicInfoRes
import com.telvelia.install.mine.api.WorkOrderApi
import com.telvelia.install.upgrade.data.UpdateAppInfoRes
import net.garrobex.ApiProvider

class MainViewModel : BaseViewModel() {

    private val switchNameMutable = MutableLiveData<String>()
    val switchName: LiveData<String> = switchNameMutable

    private val topicInfoMutable = MutableLiveData<TopicInfoRes>()
    val topicInfo: LiveData<TopicInfoRes> = topicInfoMutable

    private val appUpdateMutable = MutableLiveData<UpdateAppInfoRes>()
    val appUpdate: LiveData<UpdateAppInfoRes> = appUpdateMutable

    /**
     * Receives an empty string whenever the update fetch fails, so observers learn only that it
     * failed, not why.
     */
    private val errorMutable = MutableLiveData<Any>()
    val error: LiveData<Any> = errorMutable

    //获取app更新信息
    fun fetchAppUpdate(showErrorToast: Boolean) {
        launch(object : ArchNetStateHandler(showErrorToast) {
            override fun onError(e: Throwable) {
                // Signals the failure before the handler's default error handling runs.
                errorMutable.setValueSafely("")
                super.onError(e)
            }
        }, "获取版本跟新") {
            val res = requestData {
                ApiProvider.getService(WorkOrderApi::class.java).fetchAppVersion()
            }
            // Stores the newest version in preferences before observers are notified, so it is
            // already saved when they react.
            AppPrefKeys.UpdateKeys.newestAppVersion.set(res.appVersion)
            appUpdateMutable.postValue(res)
        }
    }

    //获取app配置信息
    fun fetchTopicInfo(topic: String) {
        launchBlockFirst({
            val res = requestData {
                ApiProvider.getService(WorkOrderApi::class.java).fetchTopicInfo(topic)
            }
            topicInfoMutable.postValue(res)
        }, initRequest(), "获取app配置信息")
    }

    fun setSwitchName(switchName: String) {
        // postValue allows calls off the main thread. Only the latest value posted before the main
        // thread runs is delivered.
        switchNameMutable.postValue(switchName)
    }
}
