/*
 * Builds one shared Gson lazily, with lenient adapters for Int, Long, Double and String in both
 * boxed and primitive forms, and sends Retrofit conversion, direct parsing and serialization
 * through it. The two settings differ in timing: dateFormat is read only once, when the first
 * getGson call builds the instance, so it must be set before then, while allowEmptyStrings is read
 * by the string adapter on every null it decodes.
 */
package app.net.json

import app.net.json.adapter.DoubleTypeAdapter
import app.net.json.adapter.IntegerTypeAdapter
import app.net.json.adapter.LongTypeAdapter
import app.net.json.adapter.StringTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

object JsonUtils {

    /**
     * One adapter instance serves both the boxed and the primitive class of each number type; a
     * blank dateFormat keeps Gson's default date handling.
     */
    private val gsonLazy: Lazy<Gson> = lazy {
        val intTypeAdapter = IntegerTypeAdapter()
        val longTypeAdapter = LongTypeAdapter()
        val doubleTypeAdapter = DoubleTypeAdapter()
        GsonBuilder()
            .registerTypeAdapter(Int::class.javaObjectType, intTypeAdapter)
            .registerTypeAdapter(Int::class.javaPrimitiveType, intTypeAdapter)
            .registerTypeAdapter(Long::class.javaObjectType, longTypeAdapter)
            .registerTypeAdapter(Long::class.javaPrimitiveType, longTypeAdapter)
            .registerTypeAdapter(Double::class.javaObjectType, doubleTypeAdapter)
            .registerTypeAdapter(Double::class.javaPrimitiveType, doubleTypeAdapter)
            .registerTypeAdapter(String::class.java, StringTypeAdapter())
            .apply { if (dateFormat.isNotEmpty()) setDateFormat(dateFormat) }
            .create()
    }

    @JvmField
    var allowEmptyStrings = false

    @JvmField
    var dateFormat: String = ""

    @JvmStatic
    fun createConverterFactory(): Converter.Factory = GsonConverterFactory.create(getGson())

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = getGson().fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T> =
        getGson().fromJson<List<T>?>(json, ListParameterizedType(clazz)) ?: ArrayList()

    @JvmStatic
    fun toJson(obj: Any?): String = getGson().toJson(obj)

    @JvmStatic
    fun getGson(): Gson = gsonLazy.value

}
