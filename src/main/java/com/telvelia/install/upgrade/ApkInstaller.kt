/*
 * Downloads an update package into a given file, reports percent progress to an UpdateAppDialog
 * and then launches the system package installer. download builds a client whose network
 * interceptor wraps the body in a ProgressResponseBody. Because of that wrapper, each chunk
 * DownloadCallback copies to disk also feeds the listener in proceedWithProgress. After the copy
 * the callback calls install, then on the main thread switches the dialog to its install state and
 * stores the path in UpdateKeys.apkPath; failures show a toast and dismiss the dialog.
 */
package com.telvelia.install.upgrade

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.telvelia.basearch.AppContext
import com.telvelia.basearch.log
import com.telvelia.basearch.constant.AppPrefKeys.UpdateKeys
import com.telvelia.common.utils.runOnMain
import com.telvelia.common.utils.showToast
import com.telvelia.common.utils.startActivitySafely
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * 应用安装
 */
object ApkInstaller {


    /**
     * Returns the network response with its body wrapped, so progress is reported as the body is
     * read, not when headers arrive; lastPercent belongs to this one response.
     */
    private fun proceedWithProgress(dialog: UpdateAppDialog, chain: Interceptor.Chain): Response {
        var lastPercent = 0
        val originalResponse = chain.proceed(chain.request())
        return originalResponse
            .newBuilder()
            .body(
                ProgressResponseBody(
                    originalResponse.body,
                    { totalBytes, downloadedBytes ->
                        // 转换进度
                        val percent = (downloadedBytes * 1.0 / totalBytes * 100).toInt()
                        // 进度更新
                        if (lastPercent != percent) {
                            // Only a change of whole percent is posted, e.g. 2,500,000 of
                            // 10,000,000 bytes gives 25, and reads up to 2,599,999 bytes post
                            // nothing more.
                            lastPercent = percent
                            // The listener runs on the thread reading the body, not on the main
                            // thread.
                            runOnMain {
                                dialog.updateProgress(percent)
                            }
                        }
                    })
            )
            .build()
    }


    /**
     * APK安装
     *
     * @param file apk文件
     */
    fun install(file: File) {

        try {

            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    "Build.VERSION.SDK_INT>=24安装".log("VersionUpdateUtils")
                    //文件Uri
                    val apkUri = FileProvider.getUriForFile(AppContext.application, "com.telvelia.install.provider", file)
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Started from the application context rather than an activity, so a new task
                    // is required.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    //临时权限
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    //设置文件类型
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
                    //启动安装
                    AppContext.application.startActivitySafely(intent)
                } else {
                    "Build.VERSION.SDK_INT<24安装".log("VersionUpdateUtils")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setDataAndType(Uri.parse("file://$file"), "application/vnd.android.package-archive")
                    AppContext.application.startActivitySafely(intent)

                }
            }

        } catch (e: Exception) {
            "安装失败，请联系客服人员".showToast()
            "安装报错：${e.message}".log("VersionUpdateUtils")
        }
    }

    /**
     * 下载APK
     *
     * @param dialog 显示进度的弹窗
     * @param url apk下载地址
     * @param file 保存的文件
     */
    fun download(dialog: UpdateAppDialog, url: String, file: File) {

        // Connecting may take up to 60 s; reads and writes fail after 30 s without progress.
        val request = Request.Builder().url(url).build()
        val httpClientBuilder = OkHttpClient().newBuilder()
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS)
        httpClientBuilder.addNetworkInterceptor { chain: Interceptor.Chain ->
            proceedWithProgress(dialog, chain)
        }


        val call = httpClientBuilder.build().newCall(request)
        call.enqueue(DownloadCallback(dialog, file))
    }

    /**
     * Runs on an OkHttp worker thread and overwrites file with the response body.
     */
    class DownloadCallback(private val dialog: UpdateAppDialog, private val file: File) : Callback {
        override fun onResponse(call: Call, response: Response) {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val body = response.body
                // An error status such as 404 carries an error page, not the package.
                if (body == null || !response.isSuccessful) {
                    onFailure(call, IOException("body为空"))
                    return
                }
                inputStream = body.byteStream()

                outputStream = FileOutputStream(file)
                //100K的缓冲区
                val buffer = ByteArray(1024 * 100)
                var len: Int
                // Each read of up to 102,400 bytes pulls through ProgressResponseBody, which is
                // what moves the progress bar.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
                outputStream.flush()

                // The path is saved only after the whole body was written and install was started.
                install(file)
                "onResponse: 完成".log("VersionUpdateUtils")
                runOnMain {
                    dialog.showInstall(file.path)
                    UpdateKeys.apkPath.set(file.path)
                }
            } catch (e: Exception) {
                dialog.dismiss()

                // Read, write or install errors reuse onFailure for the toast and dismissal;
                // finally still closes both streams.
                onFailure(call, IOException("文件读写失败"))
                e.printStackTrace()
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            "下载失败".showToast()
            dialog.dismiss()
        }
    }
}
