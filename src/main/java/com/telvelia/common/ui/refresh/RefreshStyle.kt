/*
 * Installs app-wide defaults for SmartRefreshLayout pull-to-refresh. install registers static
 * creators that the library calls to build a header and footer for layouts that set none of their
 * own. Headers are Material-style spinners in the theme color, and footers are the library's
 * classic text footer.
 */
package com.telvelia.common.ui.refresh

import android.content.Context
import androidx.core.content.ContextCompat
import com.telvelia.basearch.AppContext
import com.chuangmi.service.install.R
import com.telvelia.common.ui.smartrefresh.header.MaterialHeader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

object RefreshStyle {
    fun install() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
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

    private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        var header = MaterialHeader(context)
        // The color is resolved from the application context rather than the passed context, so
        // every header gets the same theme color.
        ContextCompat.getColor(AppContext.application, R.color.theme)
            .let { header.setColorSchemeColors(it) }
        return header
    }


    private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context).also {
            it.setDrawableSize(20f)
        }
    }

}
