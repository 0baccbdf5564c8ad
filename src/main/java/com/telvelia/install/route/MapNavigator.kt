/*
 * Map helpers built on the AMap SDK: conversion between the maps LatLng and the services
 * LatLonPoint, install checks for the Gaode and Baidu map apps, address geocoding and navigation
 * launches. geocodeAddress starts an asynchronous query. Its result reaches the caller only
 * through GeocodeResultListener, which passes on the first match. The two app navigators check
 * installation first and show a toast instead of launching when the app is missing. The web
 * navigator opens an amap URL with no such check.
 */
package com.telvelia.install.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.telvelia.basearch.AppContext
import com.telvelia.common.utils.showToast

/**
 * 地图工具：坐标转换、地址地理编码、高德/百度导航、应用检测
 */
object MapNavigator {

    // ======================= 坐标转换 =======================
    @JvmStatic
    fun toLatLonPoint(latLng: LatLng): LatLonPoint =
        LatLonPoint(latLng.latitude, latLng.longitude)

    @JvmStatic
    fun toAmapLatLng(latLonPoint: LatLonPoint): LatLng =
        LatLng(latLonPoint.latitude, latLonPoint.longitude)

    @JvmStatic
    fun convertLatLngList(shapes: List<LatLonPoint>): ArrayList<LatLng> =
        ArrayList<LatLng>().apply {
            // Keeps input order; an empty list gives an empty ArrayList.
            shapes.forEach { add(toAmapLatLng(it)) }
        }

    // ======================= 应用检测 =======================
    private fun isAppInstalled(packageName: String): Boolean {
        // Other apps' data directories can't be seen; the package manager knows what is installed.
        return runCatching { AppContext.application.packageManager.getPackageInfo(packageName, 0) }.isSuccess
    }

    fun isGaodeMapInstalled(): Boolean =
        isAppInstalled("com.autonavi.minimap")

    fun isBaiduMapInstalled(): Boolean =
        isAppInstalled("com.baidu.BaiduMap")

    // ======================= 地理编码 =======================
    /**
     * 地址转坐标
     */
    fun geocodeAddress(
        context: Context,
        address: String,
        callback: (latLng: LatLng) -> Unit
    ) {
        // An empty address starts no query, so the callback is never called.
        if (address.isNotEmpty()) {
            val geocoderSearch = GeocodeSearch(context)
            geocoderSearch.setOnGeocodeSearchListener(GeocodeResultListener(callback))
            val query = GeocodeQuery(address, "29")
            // Returns at once; the result arrives later at the listener set above.
            geocoderSearch.getFromLocationNameAsyn(query)
        }
    }

    class GeocodeResultListener(private val callback: (latLng: LatLng) -> Unit) : GeocodeSearch.OnGeocodeSearchListener {

        override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
            // Any other result code is dropped silently, with no callback and no toast.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                // A successful search with no matches shows a toast; with several matches, only
                // the first address is used.
                if (geocodeResult?.geocodeAddressList != null && geocodeResult.geocodeAddressList.size > 0) {
                    val address = geocodeResult.geocodeAddressList[0]
                    val point = address.latLonPoint
                    val latLng = LatLng(point.latitude, point.longitude)
                    callback.invoke(latLng)
                } else {
                    "地名出错".showToast()
                }
            }
        }

        /**
         * Only forward geocoding is requested in this object, so this callback has nothing to
         * handle.
         */
        override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
            // nothing
        }
    }

    // ======================= 地图导航 =======================
    /** 百度导航 */
    fun navigateByBaidu(context: Context, lat: Double, lng: Double, address: String) {
        if (isBaiduMapInstalled()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Coordinates go latitude first, so lat 31.2 and lng 121.5 give
            // destination=latlng:31.2,121.5; the address is inserted into the URI as given.
            intent.data = Uri.parse(
                "baidumap://map/direction?destination=latlng:$lat,$lng|name:$address&mode=driving"
            )
            context.startActivity(intent)
        } else {
            "您尚未安装百度地图".showToast()
        }
    }

    /** 高德导航 */
    fun navigateByGaode(context: Context, lat: Double, lng: Double, address: String) {
        if (isGaodeMapInstalled()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse(
                "androidamap://route?sourceApplication=amap" +
                        "&dlat=$lat&dlon=$lng&dname=$address&dev=0&t=2"
            )
            context.startActivity(intent)
        } else {
            "您尚未安装高德地图".showToast()
        }
    }

    /** 高德网页导航 */
    fun navigateByAmapWeb(context: Context, lat: Double, lng: Double, address: String) {
        // Unlike the app intents, this URL puts longitude first: lat 31.2 and lng 121.5 give
        // to=121.5,31.2,address.
        val uri =
            Uri.parse(
                "http://uri.amap.com/navigation?to=$lng,$lat,$address" +
                        "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0"
            )
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
