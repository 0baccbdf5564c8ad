/*
 * Holds the app update details: download path, version, content text, equipment, forced-update
 * flag and title, each with a default.
 */
package com.telvelia.install.upgrade.data

data class UpdateAppInfoRes(
    val downloadPath: String = "",
    val appVersion: String = "",
    val content: String = "",
    val equipment: String = "",
    val forcedUpdated: Boolean = false,
    val title: String = ""
)
