/*
 * Lists upload categories, each with a type string, a display name and a distinct typeStatus;
 * three categories share "order".
 */
package com.telvelia.install.main.data

import java.io.Serializable

enum class UploadFileType(val type: String, val typeName: String, val typeStatus: Int) : Serializable {

    WORKER("worker", "工人认证", 0),

    AVATAR("avatar", "头像", 1),

    INSTALL("order", "安装数据", 2),

    MEASURE("order", "测量数据", 3),

    REPAIR("order", "维修数据", 4),

    EVALUATION("evaluation","客户评价",5)

}
