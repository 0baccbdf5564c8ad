/*
 * Decodes a JSON value into an Int by first reading it as a double, from either a number or a
 * numeric string, and then accepting it only when it has no fractional part. JSON null and empty
 * or null-like text give null, and every other failure throws a RuntimeException carrying the JSON
 * path.
 */
package app.net.json.adapter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class IntegerTypeAdapter : TypeAdapter<Int>() {

    override fun read(reader: JsonReader?): Int? {
        with(Streams.parse(reader)) statement@{
            when {
                this is JsonNull -> return null
                // Objects and arrays cannot hold a number, so they fail at once.
                this !is JsonPrimitive -> throwTypeMismatch(reader, this, "int")
                else -> {
                    val doubleValue: Double
                    if (this.isString) {
                        // Empty text and the three spellings of null return null before any
                        // parsing is tried.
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
                                "key：${reader?.path}，value：${this}，无法转换为int",
                                e
                            )
                        }
                    } else {
                        doubleValue = try {
                            asDouble
                        } catch (e: Exception) {
                            e.printStackTrace()
                            throw RuntimeException(
                                "key：${reader?.path}，value：${this}，无法转换为int",
                                e
                            )
                        }
                    }
                    // Whole-valued doubles pass, so "42" or 42.0 gives 42, while 42.5 leaves
                    // remainder 0.5 and throws with the JSON path.
                    if (doubleValue % 1 != 0.0) throwTypeMismatch(reader, this, "int")
                    return doubleValue.toInt()
                }
            }
        }
    }

    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

}
