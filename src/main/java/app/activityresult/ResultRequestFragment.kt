package app.activityresult

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class ResultRequestFragment : Fragment() {
    private var callback: ActivityResultHelper.ActivityResultListener? = null
    /**
     * Results go to the listener unchanged when one is set. Otherwise they are dropped.
     */
    override fun l0(requestCode: Int, resultCode: Int, data: Intent?) {
        super.l0(requestCode, resultCode, data)
        //响应Activity关闭
        if (callback != null) {
            callback!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun q0(savedInstanceState: Bundle?) {
        super.q0(savedInstanceState)
        //记住生存期
        K1(true)
    }
}
