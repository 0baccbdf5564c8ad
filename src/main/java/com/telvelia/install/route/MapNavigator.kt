package com.telvelia.install.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.amap.api.maps2d.model.LatLng
import java.io.File

/**
 * 地图工具：坐标转换、地址地理编码、高德/百度导航、应用检测
 */
object MapNavigator {

    // ======================= 坐标转换 =======================
    @JvmStatic
    fun toLatLonPoint(latLng: LatLng): d.a.a.b.c.b =
        d.a.a.b.c.b(latLng.latitude, latLng.longitude)

    /**
     * Arguments go to LatLng as latitude then longitude, the same order toLatLonPoint uses when
     * building its result.
     */
    @JvmStatic
    fun toAmapLatLng(latLonPoint: d.a.a.b.c.b): LatLng =
        LatLng(latLonPoint.b(), latLonPoint.g())

    /**
     * Keeps the input order; an empty list gives an empty ArrayList.
     */
    @JvmStatic
    fun convertLatLngList(shapes: List<d.a.a.b.c.b>): ArrayList<LatLng> =
        ArrayList<LatLng>().apply {
            shapes.forEach { add(toAmapLatLng(it)) }
        }

    // ======================= 应用检测 =======================
    private fun isAppInstalled(packageName: String): Boolean {
        val file = File("/data/data/$packageName")
        return file.exists()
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
        str: String,
        callback: (latLng: LatLng) -> Unit
    ) {
        // An empty address returns without sending a query, so the callback never runs.
        if (str.isNotEmpty()) {
            val geocoderSearch = d.a.a.b.e.d(context)
            geocoderSearch.b(GeocodeResultListener(callback))
            val query = d.a.a.b.e.b(str, "29")
            geocoderSearch.a(query)
        }
    }

    class GeocodeResultListener(private val callback: (latLng: LatLng) -> Unit) : d.a.a.b.e.d.a {

        override fun b(geocodeResult: d.a.a.b.e.c, rCode: Int) {
            // Any other rCode is ignored silently, with no callback and no message.
            if (rCode == 1000) {
                // Only the first geocode match is used; a null or empty result list shows a
                // message instead.
                if (geocodeResult.a() != null && geocodeResult.a().size > 0) {
                    val address = geocodeResult.a()[0]
                    val latLntLocation = address.b()
                    // Same latitude, longitude order as toAmapLatLng.
                    val latLng = LatLng(latLntLocation.b(), latLntLocation.g())
                    callback.invoke(latLng)
                } else {
                    d.g.c.h.h("地名出错", false)
                }
            }
        }

        override fun a(regeocodeResult: d.a.a.b.e.e, rCode: Int) {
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
            // The Baidu scheme takes latitude first in latlng:lat,lng and requests driving mode.
            intent.data = Uri.parse(
                "baidumap://map/direction?destination=latlng:$lat,$lng|name:$address&mode=driving"
            )
            context.startActivity(intent)
        } else {
            d.g.c.h.h("您尚未安装百度地图", false)
        }
    }

    /** 高德导航 */
    fun navigateByGaode(context: Context, lat: Double, lng: Double, address: String) {
        if (isGaodeMapInstalled()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // dlat and dlon are named parameters, so their order in the query does not matter.
            intent.data = Uri.parse(
                "androidamap://route?sourceApplication=amap" +
                        "&dlat=$lat&dlon=$lng&dname=$address&dev=0&t=2"
            )
            context.startActivity(intent)
        } else {
            d.g.c.h.h("您尚未安装高德地图", false)
        }
    }

    /** 高德网页导航 */
    fun navigateByAmapWeb(context: Context, lat: Double, lng: Double, address: String) {
        // Unlike the app schemes, to= lists longitude before latitude. No install check is made;
        // only a browser is needed.
        val uri =
            Uri.parse(
                "http://uri.amap.com/navigation?to=$lng,$lat,address" +
                        "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0"
            )
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
