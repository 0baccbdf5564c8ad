package com.telvelia.basearch.file

import com.telvelia.basearch.AppContext

object CachePaths {

    /**
     * Read once on first access to CachePaths; AppContext.application must be set before that.
     */
    val cacheDir = loadCacheDir()

    val tempDir = "$cacheDir/temp/"

    val speechDir = "$cacheDir/speech/"

    private fun loadCacheDir(): String {
        return AppContext.application.cacheDir.absolutePath
    }

}
