/*
 * Requests location permissions, checks that GPS or network location is on, then runs a single
 * AMap fix and reports either the AMapLocation or an integer error code. locate and ensureLocation
 * share that permission and service gate, and only locate goes on to startLocation, whose listener
 * hands the result to handleLocation. Each successful fix overwrites the stored latitude and
 * longitude, which start from fixed defaults when nothing was saved. The client stops after its
 * first result and is destroyed at ON_DESTROY.
 */
package com.telvelia.common.utils

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import permission.PermissionRequester
import app.storage.StringProperty
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

object LocationHelper {
    /**
     * The last known coordinates are kept as strings, read and written through StringProperty
     * under these keys.
     */
    private val latitudeSp = StringProperty("spLatitude")
    private val longitudeSp = StringProperty("spLongitude")

    // 未保存过坐标时写入默认经纬度
    init {
        // Runs once, on first access to the object, so an empty stored value is filled before any
        // caller reads it.
        if (latitudeSp.get().isEmpty()) {
            latitudeSp.set("31.294059")
        }

        if (longitudeSp.get().isEmpty()) {
            longitudeSp.set("121.457312")
        }
    }

    // 开始定位
    private fun startLocation(
        activity: ComponentActivity,
        failedCall: ((Int) -> Unit)?,
        listener: (AMapLocation) -> Unit
    ) {
        try {
            // A new client is built on each call and tied to this activity's lifecycle.
            val locationClient = AMapLocationClient(activity.applicationContext)
            locationClient.setLocationListener {
                handleLocation(locationClient, listener, failedCall, it)
            }

            val locationOption = AMapLocationClientOption()
            // When reached through locate the provider check has already passed, so Battery_Saving
            // is used only if both providers are switched off in between.
            locationOption.setLocationMode(if (isLocationServiceEnabled(activity))
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy else AMapLocationClientOption.AMapLocationMode.Battery_Saving
            )//设置定位模式，定位服务开启时使用高精度模式
            locationOption.setNeedAddress(true)
            // One fix per start: the listener fires for it, and handleLocation then stops the
            // client.
            locationOption.setOnceLocation(true)
            locationOption.setOnceLocationLatest(true)
            locationOption.setMockEnable(false)
            locationOption.setInterval(2000)
            //设置定位参数
            locationClient.setLocationOption(locationOption)
            locationClient.startLocation()
            // 销毁
            // When the activity is destroyed the client is released, and the observer removes
            // itself so this runs only once.
            activity.lifecycle.addCallbackObserver { observer, owner, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    locationClient.stopLocation()
                    locationClient.onDestroy()
                    owner.lifecycle.removeObserver(observer)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // -9998 marks an exception while building or starting the client. It is distinct from
            // -9997 (null result), -9996 (providers off) and -9999 (permission callback).
            failedCall?.invoke(-9998)
        }
    }

    private fun handleLocation(
        locationClient: AMapLocationClient,
        listener: (AMapLocation) -> Unit,
        failedCall: ((Int) -> Unit)?,
        location: AMapLocation?
    ) {
        // The client is stopped before the result is inspected, so nothing more is delivered, even
        // on failure.
        locationClient.stopLocation()
        if (location != null) {
            if (location.errorCode == 0) {
                // Coordinates are saved before listener runs, so code that the listener triggers
                // already reads the new values.
                latitudeSp.set(location.latitude.toString())
                longitudeSp.set(location.longitude.toString())
                //可在其中解析amapLocation获取相应内容。
                listener(location)
            } else { //定位失败
                "ErrCode:${location.errorCode}:${location.errorInfo}".logDebug(
                    "LocationUtils"
                )
                // Nonzero AMap error codes pass through unchanged, alongside the negative codes
                // this helper defines.
                failedCall?.invoke(location.errorCode)
            }
        } else {
            "ErrCode:${location?.errorCode}:${location?.errorInfo}".logDebug(
                "LocationUtils"
            )
            failedCall?.invoke(-9997)
        }
    }

    // 在当前界面定位
    fun locate(
        activity: androidx.fragment.app.FragmentActivity,
        failedCall: (Int) -> Unit,
        listener: (AMapLocation) -> Unit
    ) {
        // Asks for fine, coarse and extra-command location permissions. The onResultCallback path
        // reports -9999, and the all-granted path goes on to the service check.
        PermissionRequester.builderFor(activity).request(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            ),
            onResultCallback = { _, _ -> // 拒绝权限
                failedCall(-9999)
            },
            allGrantedCallback = {
                if (isLocationServiceEnabled(activity)) { // 已开启
                    // Only this path starts a fix, and its result arrives asynchronously through
                    // listener or failedCall.
                    startLocation(activity, failedCall, listener)
                } else {
                    failedCall(-9996)
                }
            })
    }

    /**
     * 保证定位功能
     */
    fun ensureLocation(
        activity: androidx.fragment.app.FragmentActivity,
        failedCall: (Int) -> Unit = {
            (if (it == -9999) "获取位置权限被拒绝" else "定位失败！").showToast()
        }, successCall: () -> Unit
    ) {
        // Uses the same permission and service gate as locate, but on success it only calls
        // successCall and fetches no location.
        PermissionRequester.builderFor(activity).request(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            ),
            onResultCallback = { _, _ -> // 拒绝权限
                failedCall(-9999)
            },
            allGrantedCallback = { // 已允许
                if (isLocationServiceEnabled(activity)) { // 已开启
                    successCall()
                } else {
                    failedCall(-9996)
                }
            })
    }

    /**
     * 判断定位是否开启
     */
    private fun isLocationServiceEnabled(context: Context): Boolean {
        // Enabled means either provider is on: with network on and GPS off this still returns
        // true.
        val locationManager =
            context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

}
