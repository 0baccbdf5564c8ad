/*
 * Immutable record of a topic's id, topic, label, content and image string.
 */
package com.telvelia.install.main.data.res

data class TopicInfoRes(
    val id: String,
    val topic: String,
    val label: String,
    val content: String,
    val image: String
)
