/*
 * Holds a presigned upload URL, the final file URL, and a mutable imgType (default -1).
 */
package com.telvelia.install.main.data.res

data class PreUploadFileRes(
    val preSignedUrl: String,
    val fileUrl: String,
    var imgType:Int = -1
    )
