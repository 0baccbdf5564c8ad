/*
 * Ensures the activity holds one headless ResultRequestFragment under a fixed tag, adding it when
 * the helper is constructed and reusing an existing one otherwise.
 */
package app.activityresult

import android.content.Intent
import androidx.fragment.app.FragmentActivity

class ActivityResultHelper(activity: FragmentActivity) {
    interface ActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * 为activity添加请求Fragment，已存在时直接返回
     *
     * @param activity 添加的目标
     * @return 请求Fragment
     */
    private fun requireRequestFragment(activity: FragmentActivity): ResultRequestFragment? {
        var fragment = findRequestFragment(activity)
        if (fragment == null) {
            fragment = ResultRequestFragment()
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            ft.add(fragment, REQUEST_TAG)
            ft.commit()
            // Running the commit at once makes the fragment visible to findRequestFragment right
            // after construction instead of after the next main-loop pass.
            fm.executePendingTransactions()
        }

        return fragment
    }

    /**
     * 查找已添加的请求Fragment
     */
    fun findRequestFragment(activity: FragmentActivity): ResultRequestFragment? {
        // Null when the tag is unused; a fragment of another class under this tag makes the cast
        // throw.
        return activity.supportFragmentManager.findFragmentByTag(REQUEST_TAG) as ResultRequestFragment?
    }

    companion object {
        //请求TAG
        private const val REQUEST_TAG = "ActResultRequest"
    }

    init {
        //生成请求内容
        requireRequestFragment(activity)
    }
}
