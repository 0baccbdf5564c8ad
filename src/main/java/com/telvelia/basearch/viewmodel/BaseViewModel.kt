/*
 * Gives each screen model three page-loading streams, for the first load, refresh and load more,
 * each exposed read-only while its mutable source stays private. createRequest picks one stream by
 * LoadType and wraps it in a PageLoadingStateSender inside an ArchNetCallbackHandler, so a
 * request's progress is posted to that stream. The request helpers are suspend functions that pass
 * the Retrofit call to ArchNetResponseFilter and return what it unwraps.
 */
package com.telvelia.basearch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvelia.basearch.data.res.RootResponseDataEntity
import com.telvelia.basearch.data.res.RootResponseEntity
import com.telvelia.basearch.data.res.RootResponsePageListDataEntity
import com.telvelia.basearch.loading.LoadType
import com.telvelia.basearch.loading.LoadingActionMessage
import com.telvelia.basearch.loading.PageLoadingStateMessage
import com.telvelia.basearch.loading.PageLoadingStateSender
import com.telvelia.basearch.net.ArchNetCallbackHandler
import com.telvelia.basearch.net.ArchNetResponseFilter
import net.garrobex.NetCallback
import net.garrobex.NetViewModel
import retrofit2.Response

/**
 * Base of the screens' view models: one loading-dialog stream, the page loading states that
 * ArchActivity binds, and the unwrapping requests of ArchNetResponseFilter.
 */
open class BaseViewModel : NetViewModel() {

    /** 操作中的loading提示 */
    val statusHolder = MutableLiveData<LoadingActionMessage>()

    /**
     * Private, so within this class only callbacks made by createRequest post loading states, and
     * observers read them through the LiveData fields below.
     */
    private val initMutable = MutableLiveData<PageLoadingStateMessage>()
    private val refreshMutable = MutableLiveData<PageLoadingStateMessage>()
    private val loadMoreMutable = MutableLiveData<PageLoadingStateMessage>()

    val initData: LiveData<PageLoadingStateMessage> = initMutable
    val refreshData: LiveData<PageLoadingStateMessage> = refreshMutable
    val loadMoreData: LiveData<PageLoadingStateMessage> = loadMoreMutable

    suspend fun <T> requestData(block: suspend () -> Response<RootResponseDataEntity<T>>): T =
        ArchNetResponseFilter.withData(block)

    suspend fun requestEntity(block: suspend () -> Response<RootResponseEntity>): RootResponseEntity =
        ArchNetResponseFilter.withRootEntity(block)

    suspend fun <T> requestPageList(block: suspend () -> Response<RootResponsePageListDataEntity<T>>): List<T> =
        ArchNetResponseFilter.withPageListData(block)

    /**
     * Shorthand for the INIT stream, which BaseFragment.bindLoading observes through initData.
     */
    fun initRequest(): NetCallback = createRequest(LoadType.INIT)

    /**
     * The callback reports loading, success, empty (-10004) and failure into the stream of [type].
     */
    fun createRequest(type: LoadType): NetCallback = ArchNetCallbackHandler(
        PageLoadingStateSender(
            when (type) {
                // The when has no else branch, so a new LoadType value must get its own stream
                // here before this compiles.
                LoadType.INIT -> initMutable
                LoadType.REFRESH -> refreshMutable
                LoadType.LOAD_MORE -> loadMoreMutable
            }
        )
    )
}
