package permission

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableListOf<String>()

    private fun request() = PermissionRequester.builderFor(activity).request(
        arrayOf(CAMERA, ACCESS_FINE_LOCATION),
        onResultCallback = { accepted, rejected -> results += "result $accepted $rejected" },
        allGrantedCallback = { results += "all granted" }
    )

    @Test
    fun grantedPermissionsReportAllGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, ACCESS_FINE_LOCATION)
        request()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("all granted"), results)
    }

    @Test
    fun aRefusedPermissionIsReportedAndASecondRequestMeanwhileGetsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ACCESS_FINE_LOCATION)
        request()
        request()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray())
        assertEquals(listOf("result [] []",
            "result ${listOf(PermissionBean(CAMERA, true))} ${listOf(PermissionBean(ACCESS_FINE_LOCATION, false))}"), results)
    }
}
