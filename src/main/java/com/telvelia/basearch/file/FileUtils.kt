/*
 * Creates the cache subdirectories named in CachePaths; ensureDir makes a directory and any
 * missing parents only when absent, and returns its File either way.
 */
package com.telvelia.basearch.file

import com.telvelia.basearch.log
import java.io.File

/**
 * 文件操作工具类
 */
object FileUtils {

    fun ensureDir(filePath: String): File {
        val dir = File(filePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * 初始化目录
     */
    fun initCacheDirs() {
        "MAIN_CACHE = ${CachePaths.cacheDir}".log("FileUtils")
        ensureDir(CachePaths.tempDir)
        ensureDir(CachePaths.speechDir)
    }
}
