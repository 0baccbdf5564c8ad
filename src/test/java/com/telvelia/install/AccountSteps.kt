package com.telvelia.install

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.chuangmi.service.install.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Worker steps shared by the start, login, verification and main-screen job tests. */
abstract class AccountSteps : AppTest() {

    fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    fun Activity.label(id: Int): TextView = requireViewById(id)

    /** The visible texts of this activity's own window. */
    fun Activity.texts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return texts
    }
}
