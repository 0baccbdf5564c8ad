/*
 * Shrinks an image file by decoding it and re-encoding it as JPEG at falling quality until the
 * encoded size fits a kilobyte bound. The bytes are then written to an img_cache_disk folder under
 * the external cache directory. The written file's path is returned, or an empty string when
 * decoding, locating the cache or writing fails.
 */
package com.telvelia.install.route

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapCompressor {

    private fun createCacheDir(context: Context, path: String): File? {
        // 创建缓存目录
        val diskCache: File =
            context.getExternalCacheDir() ?: return null
        val file = File(diskCache, path)
        // mkdirs returns false when the folder already exists, so an existing directory is
        // accepted as well.
        return if (file.mkdirs() || file.exists() && file.isDirectory()) {
            file
        } else null
    }

    private fun getCacheFile(context: Context, fileName: String): File? {
        val diskDir: File? = createCacheDir(context, "img_cache_disk")
        val dirPath = if (diskDir == null) {
            null
        } else {
            diskDir.getAbsolutePath()
        }
        if (dirPath == null) return null
        return File("$dirPath/$fileName")
    }

    // 压缩图片
    fun compressImage(
        context: Context,
        path: String,
        maxSize: Int,
        fileName: String
    ): String {

        // A missing or undecodable file gives "", so the caller keeps its original path.
        val image = BitmapFactory.decodeFile(path) ?: return ""

        // Starting quality for the loop; the first encode at 100 only measures the full-quality
        // size.
        var compress = 90

        val byteArrayOutputStream = ByteArrayOutputStream()

        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到byteArrayOutputStream中
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

        // 循环判断如果压缩后图片是否大于maxSize,大于继续压缩
        // 压缩到从maxSize以内停止；
        while (byteArrayOutputStream.toByteArray().size / 1024 > maxSize) {
            // 重置byteArrayOutputStream即清空
            byteArrayOutputStream.reset()
            // 将图质量的百分比设置成compress
            image.compress(Bitmap.CompressFormat.JPEG, compress, byteArrayOutputStream)
            // Qualities tried are 90, 70, 50, 30, 10, 8, 6 and 4; after 4 the value drops to 2 and
            // the loop stops, even if the result is still too big. Size uses floor KB, so with
            // maxSize 200 a 205,823-byte result passes.
            if (compress > 10) {
                compress -= 20
            } else {
                compress -= 2
            }
            if (compress < 3) {
                break
            }
        }
        // With no external cache this is null, the write is skipped and "" is returned below.
        val cacheFile = getCacheFile(context, fileName)

        if (cacheFile != null) {
            try {
                FileOutputStream(cacheFile).use { fileOutputStream ->
                    fileOutputStream.write(byteArrayOutputStream.toByteArray())
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }


        return cacheFile?.path ?: ""
    }

    /**
     * 获取文件大小
     */
    fun getFileSizeKb(file: File): Int {
        var fileSizeKb = 0
        if (file.exists() && file.isFile) {
            val fileSizeByte = file.length()
            // Floor division: 1,500 bytes gives 1; a missing file or a directory gives 0.
            fileSizeKb = (fileSizeByte / 1024).toInt()
        }
        return fileSizeKb
    }

}
