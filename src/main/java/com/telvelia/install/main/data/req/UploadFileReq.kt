/*
 * Request data naming a file and its upload type string.
 */
package com.telvelia.install.main.data.req

data class UploadFileReq(
    val fileName: String,
    val type: String,

    )
