/*
 * Decodes a JSON value into a Long in the same way as the Int adapter: the value is read as a
 * double from a number or a numeric string and kept only when it is whole. JSON null and empty or
 * null-like text give null, and other input throws a RuntimeException naming the path.
 */
package app.net.json.adapter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class LongTypeAdapter : TypeAdapter<Long>() {

    override fun read(reader: JsonReader?): Long? {
        with(Streams.parse(reader)) statement@{
            when {
                this is JsonNull -> return null
                // Objects and arrays fail straight away, before any conversion is attempted.
                this !is JsonPrimitive -> throwTypeMismatch(reader, this, "long")
                else -> {
                    var doubleValue: Double
                    if (this.isString) {
                        // "", "null", "Null" and "NULL" return null; any other text must parse as
                        // a double.
                        this@statement.asString?.let {
                            when (it) {
                                "", "null", "Null", "NULL" -> return null
                                else -> Unit
                            }
                        } ?: return null
                        doubleValue = try {
                            asString.toDouble()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            throw RuntimeException(
                                "key：${reader?.path}，value：${this}，无法转换为long",
                                e
                            )
                        }
                    } else {
                        doubleValue = try {
                            asDouble
                        } catch (e: Exception) {
                            e.printStackTrace()
                            throw RuntimeException(
                                "key：${reader?.path}，value：${this}，无法转换为long",
                                e
                            )
                        }
                    }
                    // A value such as "7.0" becomes 7, while "7.25" leaves remainder 0.25 and is
                    // rejected as not a long.
                    if (doubleValue % 1 != 0.0) throwTypeMismatch(reader, this, "long")
                    return doubleValue.toLong()
                }
            }
        }
    }

    override fun write(out: JsonWriter, value: Long?) {
        out.value(value)
    }

}
