/*
 * One text choice whose selection flag is mutable and starts false.
 */
package com.telvelia.install.task.data

data class InstallUploadChoiceItemInfo(
    val text: String,
    var isSelect: Boolean = false
)
