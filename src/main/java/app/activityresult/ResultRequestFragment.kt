/*
 * Headless fragment that passes each activity result it receives to its listener when one is set,
 * and is retained across configuration changes, so the same instance survives activity recreation.
 */
package app.activityresult

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class ResultRequestFragment : Fragment() {
    private var callback: ActivityResultHelper.ActivityResultListener? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //响应Activity关闭
        if (callback != null) {
            callback!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //记住生存期
        retainInstance = true
    }
}
