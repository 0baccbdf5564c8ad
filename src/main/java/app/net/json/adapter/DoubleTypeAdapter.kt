/*
 * Decodes a JSON value into a Double, accepting numbers and numeric strings and mapping JSON null
 * or blank text to null. Any other shape throws a RuntimeException whose message names the JSON
 * path and the value.
 */
package app.net.json.adapter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<Double>() {

    override fun read(reader: JsonReader?): Double? {
        with(Streams.parse(reader)) statement@{
            when {
                this is JsonNull -> return null
                this !is JsonPrimitive -> throwTypeMismatch(reader, this, "Double")
                else -> {
                    if (this.isString) {
                        val stringValue = asString
                        if (stringValue.isNotEmpty() && stringValue != "null") {
                            try {
                                return stringValue.toDouble()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                throw RuntimeException(
                                    "key：${reader?.path}，value：${this}，无法转换为Double",
                                    e
                                )
                            }
                        } else {
                            return null
                        }
                    } else {
                        // A boolean primitive reaches this branch and fails in asDouble, so it is
                        // wrapped the same way as bad text.
                        try {
                            return asDouble
                        } catch (e: Exception) {
                            e.printStackTrace()
                            throw RuntimeException(
                                "key：${reader?.path}，value：${this}，无法转换为Double",
                                e
                            )
                        }
                    }
                }
            }
        }
    }

    override fun write(out: JsonWriter, value: Double?) {
        out.value(value)
    }

}
