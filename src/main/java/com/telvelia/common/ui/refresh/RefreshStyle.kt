package com.telvelia.common.ui.refresh

import android.content.Context
import androidx.core.content.ContextCompat
import com.telvelia.basearch.AppContext
import com.telvelia.common.ui.R
import com.telvelia.common.ui.smartrefresh.header.MaterialHeader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.b.c_2
import com.scwang.smart.refresh.layout.b.d_2
import com.scwang.smart.refresh.layout.b.f_2

object RefreshStyle {
    /**
     * Sets process-wide defaults, used by SmartRefreshLayout instances without their own header or
     * footer; call early at startup, before such layouts are created.
     */
    fun install() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: f_2 ->
            createHeader(
                context,
                layout
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createFooter(
                context,
                layout
            )
        }
    }

    private fun createHeader(context: Context, layout: f_2): d_2 {
        var header = MaterialHeader(context)
        // Resolved from the app context, so an activity theme does not change the header color.
        ContextCompat.getColor(AppContext.getContext(), R.color.theme)
            .let { header.setColorSchemeColors(it) }
        return header
    }


    private fun createFooter(context: Context, layout: f_2): c_2 {
        return ClassicsFooter(context).also {
            it.t(20f)
        }
    }

}
