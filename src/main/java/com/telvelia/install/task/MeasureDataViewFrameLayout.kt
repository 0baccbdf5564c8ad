/*
 * Base for measure field views. The empty default of getContentValue counts as an unfilled field
 * at submit.
 */
package com.telvelia.install.task

import android.content.Context
import android.widget.FrameLayout

open class MeasureDataViewFrameLayout(ctx: Context) : FrameLayout(ctx) {
    open fun getContentValue(): String {
        return ""
    }

    open fun getSelectValue(): String {
        return ""
    }
}
