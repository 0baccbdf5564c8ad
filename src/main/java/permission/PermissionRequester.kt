/*
 * Entry point for permission requests. A Builder bound to an activity's or fragment's
 * FragmentManager finds or adds one tagged PermissionFragment there and hands it a
 * PermissionRequestData. Below Android M no fragment is used, and the all-granted callback runs at
 * once.
 */
package permission

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object PermissionRequester {

    private fun FragmentManager.findOrAddFragment(): PermissionFragment {
        val tag = PermissionFragment.getTag()
        // Reuses the fragment under this tag, so one FragmentManager shares one pending request;
        // commitNow adds a new fragment synchronously before performRequest is called.
        return (this.findFragmentByTag(tag) ?: PermissionFragment().also {
            this.beginTransaction().add(it, tag).commitNow()
        }) as PermissionFragment
    }


    private fun fragmentOf(fragmentManager: FragmentManager): PermissionFragment {
        return fragmentManager.findOrAddFragment()
    }

    fun builderFor(fragment: Fragment): Builder {
        return Builder(fragment)
    }

    fun builderFor(fragmentActivity: FragmentActivity): Builder {
        return Builder(fragmentActivity)
    }

    class Builder {
        private val fragmentManager: FragmentManager

        constructor(fragmentActivity: FragmentActivity) {
            fragmentManager = fragmentActivity.supportFragmentManager
        }

        constructor(fragment: Fragment) {
            // Uses the child manager so the permission fragment is scoped to this fragment rather
            // than to its activity.
            fragmentManager = fragment.childFragmentManager
        }

        /**
         * 发起权限请求
         *
         * @param permissions       要请求的权限
         * @param onEachCallback    每个权限请求的结果回调
         * @param onResultCallback  权限请求结果回调
         * @param allGrantedCallback 所有权限都通过的回调
         */
        fun request(
            permissions: Array<String>,
            onEachCallback: ((PermissionBean) -> Unit)? = null,
            onResultCallback: ((acceptList: List<PermissionBean>, rejectList: List<PermissionBean>) -> Unit)? = null,
            allGrantedCallback: () -> Unit
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val requestData = PermissionRequestData(
                    permissions = permissions.asList(),
                    onEachCallback,
                    onResultCallback,
                    allGrantedCallback
                )
                fragmentOf(fragmentManager).performRequest(requestData)
            } else {//6.0以下的手机无需动态申请权限，直接视为全部通过
                // Only allGrantedCallback runs here; onEachCallback and onResultCallback are never
                // invoked.
                allGrantedCallback()
            }
        }
    }
}
