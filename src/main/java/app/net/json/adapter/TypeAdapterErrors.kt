/*
 * Returns Nothing, so an adapter can use a call as a when branch; the message holds the JSON path
 * and the offending element.
 */
package app.net.json.adapter

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader

fun <T> TypeAdapter<T>.throwTypeMismatch(reader: JsonReader?, element: JsonElement?, typeName: String): Nothing {
    throw kotlin.RuntimeException("key：${reader?.path}，value：${element}，无法转换为${typeName}")
}
