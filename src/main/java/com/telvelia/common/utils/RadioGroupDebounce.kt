/*
 * Runs block only when interval ms have passed since the previous click, and a faster click on
 * another item re-checks the last accepted position.
 */
package com.telvelia.common.utils

import android.widget.RadioButton
import com.jalnedor.widget.rg.MjRadioGroup

/**
 * @description 单选组相关扩展
 */
fun MjRadioGroup.debounceItemClicks(
    interval: Long,
    block: (RadioButton, Int) -> Unit
) {
    var lastClickTime = System.currentTimeMillis()
    var lastCheckedPosition = checkedPosition
    setOnItemClickListener { view, position ->
        if (System.currentTimeMillis() - lastClickTime >= interval) {
            lastCheckedPosition = position
            block(view, position)
        } else if (lastCheckedPosition != position) {
            setCheckedPosition(lastCheckedPosition)
        }
        // Every click restarts the window, even an ignored one, so with interval 500, clicks at
        // 300, 600 and 900 ms after setup are all dropped.
        lastClickTime = System.currentTimeMillis()
    }
}
