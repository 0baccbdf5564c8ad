/*
 * Groups choices under a text and type; multipleChoice defaults to true.
 */
package com.telvelia.install.task.data

data class InstallUploadTypeItemInfo(
    val text: String,
    val type: String,
    val choiceList: List<InstallUploadChoiceItemInfo>,
    val multipleChoice: Boolean = true
)
