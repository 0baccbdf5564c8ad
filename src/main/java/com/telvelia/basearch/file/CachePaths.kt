package com.telvelia.basearch.file

import com.telvelia.basearch.ArchConfig

object CachePaths {

    /**
     * Read once on first access to CachePaths; ArchConfig.app must be set before that.
     */
    val cacheDir = loadCacheDir()

    val tempDir = "$cacheDir/temp/"

    val speechDir = "$cacheDir/speech/"

    private fun loadCacheDir(): String {
        return ArchConfig.app.cacheDir.absolutePath
    }

}
