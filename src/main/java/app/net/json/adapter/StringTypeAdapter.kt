/*
 * Decodes any JSON value as text. Primitives use their string form, so 12 becomes "12" and true
 * becomes "true", while objects and arrays become their compact JSON text.
 */
package app.net.json.adapter

import app.net.json.JsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String>() {

    override fun read(reader: JsonReader?): String? {
        with(Streams.parse(reader)) statement@{
            return when {
                // The shared allowEmptyStrings flag is read on each decode, so changing it affects
                // later parses.
                this is JsonNull -> if (JsonUtils.allowEmptyStrings) "" else null
                this is JsonPrimitive -> asString
                this is JsonObject || this is JsonArray -> toString()
                else -> throwTypeMismatch(reader, this, "String")
            }
        }
    }

    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

}
