/*
 * Wraps one Toast whose view is either a caller's custom view inside a full-size LinearLayout, or
 * an inflated default layout with a message TextView. The text, icon and background setters act
 * only on that default TextView, so they do nothing when a custom view is given. setGravity works
 * the other way and acts only on the custom view. show() records a start time and an end time from
 * ToastDuration, so callers can tell when the toast should be gone. dismissible is only stored and
 * read back.
 */
package app.toast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.chuangmi.service.install.R

class ToastHelper(private val context: Context, private var customView: View?) {

    /**
     * This is created once, and every setter configures this same instance, so one helper drives
     * one toast.
     */
    private val toast: Toast = Toast(context)
    /**
     * This is non-null only in the default layout case, and each text, icon and background setter
     * returns early when it is null.
     */
    private var textView: TextView? = null

    private var dismissible: Boolean = false
    /**
     * Both timestamps stay 0 until show() is first called.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    init {
        if (customView != null) {
            // A View can have only one parent, so it is detached from any current ViewGroup first;
            // otherwise addView would throw IllegalStateException.
            customView?.let { v ->
                if (v.parent is ViewGroup) {
                    (v.parent as ViewGroup).removeView(v)
                }
                val toastView = LinearLayout(context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                toastView.layoutParams = layoutParams
                toastView.addView(v)
                toast.view = toastView
            }
        } else {
            // The layout is inflated with no parent because it is handed to the Toast, not added
            // to a ViewGroup here.
            val rootView = LayoutInflater.from(context).inflate(R.layout.view_toast, null)
            toast.view = rootView
            textView = rootView.findViewById(R.id.tv_toast_message)
        }
    }

    /**
     * 取消显示
     */
    fun cancel() {
        toast.cancel()
    }

    /**
     * 获取结束时间
     * @return Long
     */
    fun getEndTime(): Long {
        return endTime
    }

    /**
     * 获取开始时间
     * @return Long
     */
    fun getStartTime(): Long {
        return startTime
    }

    /**
     * 是否可以消失
     * @return Boolean
     */
    fun isDismissible(): Boolean {
        return dismissible
    }

    /**
     * dp转px
     * @param dp Int
     * @return Int
     */
    private fun dpToPx(dp: Int): Int {
        val scale = context.resources.displayMetrics.density

        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 设置背景
     * @param backgroundRes Int
     */
    fun setBackgroundRes(backgroundRes: Int) {
        textView?.let { tv ->
            if (backgroundRes != 0) {
                tv.setBackgroundResource(backgroundRes)
            } else {
                // A value of 0 means no background was chosen, so the default toast shape is used.
                tv.setBackgroundResource(R.drawable.shape_toast_message)
            }
        }
    }

    /**
     * 设置时长（对应 Toast.LENGTH_LONG / Toast.LENGTH_SHORT）
     * @param isLong Boolean
     */
    fun setLongDuration(isLong: Boolean) {
        // This sets only the system duration. show() computes endTime from its own isLong
        // argument, so the two calls need the same value for the times to agree.
        toast.duration = if (isLong) { Toast.LENGTH_LONG } else { Toast.LENGTH_SHORT }
    }

    /**
     * 设置是否可以消失
     * @param dismissible Boolean
     */
    fun setDismissible(dismissible: Boolean) {
        this.dismissible = dismissible
    }

    /**
     * 设置位置
     * @param gravity Int
     * @param offsetX Int
     * @param offsetY Int
     */
    fun setGravity(gravity: Int, offsetX: Int, offsetY: Int) {
        // Only the custom view's gravity inside its LinearLayout wrapper changes, and only when
        // its layout params are LinearLayout.LayoutParams.
        customView?.let {
            (customView?.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.gravity = gravity
            }
        }
    }

    /**
     * 设置图标
     *
     * @param iconRes Int
     * @param width Int
     * @param height Int
     * @param gravity Int 1 上，2 右，3 下，其他 左
     */
    fun setIcon(iconRes: Int, width: Int, height: Int, gravity: Int) {
        textView?.let { tv ->
            if (iconRes != 0) {
                val drawable = context.getDrawable(iconRes)
                // Bounds must be set because setCompoundDrawables draws the drawable at its
                // current bounds. A width or height of 0 falls back to 10 dp.
                drawable?.setBounds(
                    0,
                    0,
                    if (width == 0) {
                        dpToPx(10)
                    } else {
                        dpToPx(width)
                    },
                    if (height == 0) {
                        dpToPx(10)
                    } else {
                        dpToPx(height)
                    }
                )
                // For example, gravity 2 puts the icon to the right of the text, while 0 or -1
                // falls into the else branch and puts it on the left.
                when (gravity) {
                    1 -> {
                        tv.setCompoundDrawables(null, drawable, null, null)
                    }
                    2 -> {
                        tv.setCompoundDrawables(null, null, drawable, null)
                    }
                    3 -> {
                        tv.setCompoundDrawables(null, null, null, drawable)
                    }
                    else -> {
                        tv.setCompoundDrawables(drawable, null, null, null)
                    }
                }
            } else {
                // An iconRes of 0 clears any icon set earlier on all four sides.
                tv.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * 设置偏移
     * @param x Float
     * @param y Float
     */
    fun setMargin(x: Float, y: Float) {
        // Toast.setMargin takes fractions of the container's width and height, not pixels.
        toast.setMargin(x, y)
    }

    /**
     * 设置文字信息
     * @param text String
     * @param textColor Int
     * @param textSize Float
     */
    fun setText(text: String, textColor: Int, textSize: Float) {
        textView?.let { tv ->
            tv.text = text
            tv.setTextColor(textColor)
            // The TextView textSize property is in sp, so the value scales with the user's font
            // setting.
            tv.textSize = textSize
        }
    }

    /**
     * 显示
     * @param isLong Boolean
     */
    fun show(isLong: Boolean) {
        toast.show()
        // The time is taken just after show() is queued. For a long toast started at 10000,
        // endTime is 10000 + 3500 = 13500; a short one ends at 12000.
        startTime = System.currentTimeMillis()
        endTime = startTime + if (isLong) {
            ToastDuration.SHOW_LONG.durationMs
        } else {
            ToastDuration.SHOW_SHORT.durationMs
        }
    }

}
