/*
 * setTextOrHide hides the view on empty text without clearing the old text. setTextSizePx sets raw
 * pixels, so the user's font scaling is not applied.
 */
package com.telvelia.common.utils

import android.util.TypedValue
import android.view.View
import android.widget.TextView

fun TextView.setTextOrHide(msg: String) {
    if (msg.isEmpty()) {
        visibility = View.GONE
    } else {
        text = msg
        visibility = View.VISIBLE
    }
}

fun TextView.setTextSizePx(px:Int){
    setTextSize(TypedValue.COMPLEX_UNIT_PX,px.toFloat())
}
