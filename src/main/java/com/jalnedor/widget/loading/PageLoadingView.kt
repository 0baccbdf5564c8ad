package com.jalnedor.widget.loading

import android.content.Context
import android.util.AttributeSet

/**
 * The loading view placed in page layouts.
 */
class PageLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LoadingView(context, attrs)
