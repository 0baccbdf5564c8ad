/*
 * Unwraps Retrofit responses whose body is a code, msg and data envelope, turning each failure
 * into a NetBusinessException that ArchNetStateHandler later maps to the UI. Each method runs the
 * request through NetCoroutines.withResponse and then checks in this order: a null body throws
 * -10002, a nonzero code throws with the server's own code and message, and a null payload throws
 * -10003.
 */
package com.telvelia.basearch.net

import com.telvelia.basearch.data.res.PageDataEntity
import com.telvelia.basearch.data.res.RootResponseDataEntity
import com.telvelia.basearch.data.res.RootResponseEntity
import com.telvelia.basearch.data.res.RootResponsePageListDataEntity
import com.telvelia.common.utils.isNotEmpty
import net.garrobex.NetCoroutines
import retrofit2.Response

object ArchNetResponseFilter {
    suspend fun <D> withData(block: suspend () -> Response<RootResponseDataEntity<D>>): D {
        val root = NetCoroutines.withResponse(block)
        root ?: throw NetBusinessException(-10002)
        if (root.code != 0) {
            throw NetBusinessException(root.code, root.msg)
        } else {
            return root.data ?: throw NetBusinessException(-10003)
        }
    }

    suspend fun <D> withPageData(block: suspend () -> Response<RootResponsePageListDataEntity<D>>): PageDataEntity<D> {
        val root = NetCoroutines.withResponse(block)
        root ?: throw NetBusinessException(-10002)
        if (root.code != 0) {
            throw NetBusinessException(root.code, root.msg)
        } else {
            return root.data ?: throw NetBusinessException(-10003)
        }
    }

    suspend fun <D> withPageListData(block: suspend () -> Response<RootResponsePageListDataEntity<D>>): List<D> {
        val pageData = this.withPageData(block)
        // An empty page list throws -10004. ArchNetCallbackHandler shows that as an empty state,
        // and ArchNetStateHandler never toasts it.
        return if (pageData.data.isNotEmpty) pageData.data else throw NetBusinessException(-10004)
    }

    /**
     * Returns the whole envelope for calls with no payload, so only the null-body and code checks
     * apply.
     */
    suspend fun withRootEntity(block: suspend () -> Response<RootResponseEntity>): RootResponseEntity {
        val root = NetCoroutines.withResponse(block)
        root ?: throw NetBusinessException(-10002)
        if (root.code != 0) {
            throw NetBusinessException(root.code, root.msg)
        } else {
            return root
        }
    }

}
