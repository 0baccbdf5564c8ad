package app.activityresult

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity

class ResultOptions(val activity: FragmentActivity) {
    var requestCode = 0
        private set
    var themeRes = 1
        private set
    var statusColor = 1
        private set
    var dividerColor = 1
        private set
    var maxCount = 1
        private set
    var cancelable = true
        private set
    var hideTitle = false
        private set
    var showLoading = false
        private set
    var resultCode = 0
        private set
    var result: PermissionCallback? = null
        private set
    var hasLimit = false
        private set

    /**
     * Creating options attaches the request fragment to the activity as a side effect.
     */
    init {
        // 添加请求Fragment ResultRequestFragment
        ActivityResultHelper(activity)
    }

    fun setThemeRes(@StyleRes themeRes: Int): ResultOptions {
        this.themeRes = themeRes
        return this
    }

    fun setStatusColor(@ColorInt statusColor: Int): ResultOptions {
        this.statusColor = statusColor
        return this
    }

    fun setCancelable(cancelable: Boolean): ResultOptions {
        this.cancelable = cancelable
        return this
    }

    fun setHideTitle(hideTitle: Boolean): ResultOptions {
        this.hideTitle = hideTitle
        return this
    }

    fun setShowLoading(showLoading: Boolean): ResultOptions {
        this.showLoading = showLoading
        return this
    }

    /**
     * 指定requestCode
     */
    fun setRequestCode(requestCode: Int): ResultOptions {
        this.requestCode = requestCode
        return this
    }

    /**
     * 指定requestCode，并标记hasLimit
     */
    fun setRequestCodeLimited(requestCode: Int): ResultOptions {
        // hasLimit is never reset. A later setRequestCode changes only the code.
        hasLimit = true
        return setRequestCode(requestCode)
    }

    /**
     * 提交所有内容
     *
     * @param result 结果返回接口
     */
    fun submit(result: PermissionCallback) {
        // The callback is stored before dispatch so the loader can read it from result. If no
        // loader is set, nothing happens.
        this.result = result
        ResultLauncher.dispatch(this)
    }

    companion object {
        val MODE_SINGLE = 1
        val MODE_MULTIPLE = 2
    }
}
