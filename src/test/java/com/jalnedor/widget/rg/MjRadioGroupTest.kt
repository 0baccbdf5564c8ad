/*
 * Checks that MjRadioGroup treats the radio buttons found through nested plain layouts as one
 * group, in layout order, with the first button checked by default. Buttons inside a nested
 * RadioGroup are left out, so radioButtonList holds only a, b and c. Positions index that list. An
 * out-of-range position clears every check and gives -1. Removing the checked button moves the
 * check to the first button. Inserting a button before the checked one shifts its position.
 */
package com.jalnedor.widget.rg

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MjRadioGroupTest {

    private val app = RuntimeEnvironment.getApplication()
    private val a = RadioButton(app); private val b = RadioButton(app); private val c = RadioButton(app)
    private val inner = RadioButton(app)
    private val group = MjRadioGroup(app).apply {
        addView(LinearLayout(app).apply { addView(a); addView(b) })
        addView(c)
        addView(RadioGroup(app).apply { addView(inner) })
    }

    private fun checked() = listOf(a, b, c).map { it.isChecked }

    @Test
    fun oneButtonStaysCheckedAcrossNestedLayouts() {
        assertEquals(listOf(true, false, false), checked())
        b.performClick()
        assertEquals(listOf(false, true, false), checked())
        assertEquals(1, group.checkedPosition)
        group.setCheckedPosition(2)
        assertEquals(listOf(false, false, true), checked())
        assertEquals(3, group.radioButtonList.size)
    }

    @Test
    fun anOutOfRangePositionClearsAndRemovingTheCheckedButtonFallsBackToTheFirst() {
        group.setCheckedPosition(5)
        assertEquals(listOf(false, false, false), checked())
        assertEquals(-1, group.checkedPosition)
        c.performClick()
        group.removeView(c)
        assertEquals(listOf(true, false), listOf(a, b).map { it.isChecked })
        assertEquals(0, group.checkedPosition)

        // A group with no buttons accepts an out-of-range position without throwing.
        MjRadioGroup(app).setCheckedPosition(1)
    }

    @Test
    fun aButtonInsertedBeforeTheCheckedOneLeavesTheCheckWhereItWas() {
        c.performClick()
        val d = RadioButton(app)
        group.addView(d, 0)
        // d sits at index 0, so it comes first in the list and c moves from position 2 to position
        // 3.
        assertEquals(listOf(false, false, true, false), (checked() + d.isChecked))
        assertEquals(3, group.checkedPosition)
        assertEquals(c, group.radioButtonList[group.checkedPosition])
    }
}
