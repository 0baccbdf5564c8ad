/*
 * Runs runtime permission requests through a headless fragment's activity result launcher and
 * sorts the outcome into callbacks. performRequest stores the request in pendingRequest and
 * launches it if the fragment is already created; otherwise onCreate launches it. Only one request
 * may be pending at a time, and the result handler clears it before reporting.
 */
package permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class PermissionFragment : Fragment() {
    companion object {
        private val TAG = PermissionFragment::class.java.name
        fun getTag(): String { return TAG }
    }


    private var pendingRequest: PermissionRequestData? = null

    /**
     * A permission missing from resultMap counts as denied. Example: CAMERA granted and LOCATION
     * denied gives two onEachCallback calls, then onResultCallback([CAMERA], [LOCATION]), and
     * allGrantedCallback is not called. An empty permission list leaves allAccept true.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
            pendingRequest?.let {
                pendingRequest = null

                val acceptList = mutableListOf<PermissionBean>()
                val rejectList = mutableListOf<PermissionBean>()
                var allAccept = true
                it.permissions.forEach { permission ->
                    val isAccept = resultMap[permission] == true
                    val bean = if (isAccept) {
                        PermissionBean(permission, true)
                    } else {
                        //未授权时记录是否需要展示申请理由
                        PermissionBean(permission, false, shouldShowRequestPermissionRationale(permission))
                    }
                    it.onEachCallback?.invoke(bean)
                    if (bean.accept) {
                        acceptList.add(bean)
                    } else {
                        rejectList.add(bean)
                        allAccept = false
                    }
                }

                if (allAccept) {
                    it.allGrantedCallback?.invoke()
                } else {
                    it.onResultCallback?.invoke(acceptList, rejectList)
                }
            }
        }

    fun performRequest(requestData: PermissionRequestData) {

        // A second request made while one is pending is answered with two empty lists and dropped;
        // in debug builds it also throws.
        if (pendingRequest != null) {//上次请求未结束不处理
            requestData.onResultCallback?.invoke(emptyList(), emptyList())
            context?.let { context ->
               if( DebugChecker.isDebug(context)){
                   throw RuntimeException("不允许连续多次请求权限")
               }
            }

            return
        }
        pendingRequest = requestData
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {//已经onCreate
            resultLauncher.launch(requestData.permissions.toTypedArray())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and its pendingRequest, across configuration changes.
        retainInstance = true
        //创建Fragment后如果有pendingRequest时立即执行
        pendingRequest?.apply {
            resultLauncher.launch(permissions.toTypedArray())
        }
    }


}
