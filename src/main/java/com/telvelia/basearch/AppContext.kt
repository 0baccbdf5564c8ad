/*
 * Holds the process-wide Application and reads app facts from it, then builds the network stack.
 * attach must run before anything reads application, because that getter uses !! and throws until
 * a value is stored. installChannel and versionName each read the package once and cache the
 * result in a string field, with empty meaning not read yet. initNetwork sets a theme color and
 * prepares cache dirs and storage. It then builds an OkHttp client and a Retrofit instance and
 * hands them to ApiProvider.
 */
package com.telvelia.basearch

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Color
import net.garrobex.ApiProvider
import app.net.json.JsonUtils
import app.net.logging.DelayInterceptor
import app.net.logging.LoggingInterceptor
import app.storage.MmkvStore
import com.jalnedor.widget.loading.ThemeColor
import com.telvelia.basearch.file.FileUtils
import com.telvelia.basearch.net.ServerBaseUrl
import com.telvelia.basearch.net.interceptor.AuthInterceptor
import com.telvelia.common.utils.ChuckerConfigHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object AppContext {

    private val DEBUG = false

    private var app: Application? = null


    /**
     * Throws NullPointerException if read before attach has run.
     */
    val application: Application
        get() = app!!

    /**
     * Empty means not read yet. If the meta-data value itself is empty, every access reads the
     * manifest again.
     */
    private var cachedChannel: String = ""

    val installChannel: String
        get() {
            if (cachedChannel.isEmpty()) {
                cachedChannel = readInstallChannel()
            }
            return cachedChannel
        }

    private fun readInstallChannel(): String =
        application.packageManager.getApplicationInfo(
            application.packageName,
            PackageManager.GET_META_DATA
        ).metaData.getString("INSTALL_CHANNEL") ?: "unknown"

    private var cachedVersionName: String = ""
    val versionName: String
        get() {
            if (cachedVersionName.isEmpty()) {
                cachedVersionName = readVersionName()
            }
            return cachedVersionName
        }

    /**
     * Both a missing package and a null versionName give "unknown", so the cache is filled after
     * the first call.
     */
    private fun readVersionName(): String = try {
        application.packageManager.getPackageInfo(application.packageName, 0).versionName
            ?: "unknown"
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        "unknown"
    }

    val packageName: String
        get() = application.packageName

    /** The outside SDK's app id and key: manifest meta-data APP_ID / APP_KEY, "" when absent. */
    val appId: String
        get() = readMetaData("APP_ID")

    val appKey: String
        get() = readMetaData("APP_KEY")

    /**
     * Handles a null metaData bundle by returning "". appId and appKey are not cached, so each
     * read queries the package manager again.
     */
    private fun readMetaData(key: String): String = application.packageManager.getApplicationInfo(
        application.packageName, PackageManager.GET_META_DATA
    ).metaData?.getString(key) ?: ""

    /**
     * ArchApplication calls this from its init block, which runs before onCreate and before any
     * getter here is used.
     */
    fun attach(app: Application) {
        AppContext.app = app
    }

    val isDebug: Boolean
        get() = DEBUG

    /**
     * MmkvStore.initialize and ChuckerConfigHelper need application, so attach must have run
     * first. The base URL is read from ServerBaseUrl once, when the Retrofit builder is made.
     */
    fun initNetwork() {
        ThemeColor.setColor(Color.parseColor("#f8f8f8"))
        FileUtils.initCacheDirs()
        MmkvStore.initialize(application)
        // OkHttp runs interceptors in the order they are added, so AuthInterceptor runs before the
        // logging and delay ones.
        val okBuilder = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
        // Chucker, logging and delay interceptors are added only when DEBUG is true; AuthInterceptor
        // is always added.
        if (DEBUG) {
            ChuckerConfigHelper.configure(application, okBuilder)
            okBuilder.addInterceptor(LoggingInterceptor(DEBUG))
            okBuilder.addInterceptor(DelayInterceptor(DEBUG))
        }
        val okHttpClient = okBuilder.build()
        val builder = Retrofit.Builder()
            .baseUrl(ServerBaseUrl.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(JsonUtils.createConverterFactory())
        val retrofit = builder.build()
        ApiProvider.init(retrofit, application, DEBUG)
    }
}
