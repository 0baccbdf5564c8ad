/*
 * Tests the converter factory from JsonUtils through a real Retrofit response-body converter,
 * fixing its lenient rules for numbers and strings. Numeric fields accept numbers or numeric
 * strings, and they read blank text or the text "null" as null. A fraction for a whole-number
 * field, or non-numeric text, is refused. String fields take numbers and nested JSON exactly as
 * written.
 */
package app.net.json

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit

class JsonUtilsTest {

    class Sample {
        var count: Int? = null
        var total: Long? = null
        var rate: Double? = null
        var name: String? = null
        var extra: String? = null
    }

    private fun parse(json: String): Sample {
        val retrofit = Retrofit.Builder().baseUrl("https://after-sales.example/")
            .addConverterFactory(JsonUtils.createConverterFactory()).build()
        // The empty annotations array stands for a service method with none, so convert parses the
        // body as if a call had returned it.
        return retrofit.responseBodyConverter<Sample>(Sample::class.java, arrayOf()).convert(json.toResponseBody())!!
    }

    @Test
    fun numbersReadFromNumbersAndNumericStringsAndBlanksReadAsNull() {
        // "7.0" for the Long field shows that a whole-valued decimal string is accepted, unlike
        // 12.5 in the next test.
        val s = parse("""{"count":"12","total":"7.0","rate":"1.5"}""")
        assertEquals(listOf(12, 7L, 1.5), listOf(s.count, s.total, s.rate))
        val w = parse("""{"count":12.0,"total":3,"rate":2}""")
        assertEquals(listOf(12, 3L, 2.0), listOf(w.count, w.total, w.rate))
        val blank = parse("""{"count":"","total":"null","rate":""}""")
        assertEquals(listOf(null, null, null), listOf(blank.count, blank.total, blank.rate))
    }

    @Test
    fun fractionsTextAndObjectsAreRefusedForWholeNumbers() {
        for (json in listOf("""{"count":12.5}""", """{"count":"abc"}""", """{"total":[1]}""", """{"rate":"x"}""")) {
            assertThrows(json, RuntimeException::class.java) { parse(json) }
        }
    }

    @Test
    fun stringsTakeNumbersAndRawJsonAndNullFollowsAllowEmptyStrings() {
        val s = parse("""{"name":12,"extra":{"a":[1,true]}}""")
        assertEquals("12", s.name)
        assertEquals("""{"a":[1,true]}""", s.extra)
        assertNull(parse("""{"name":null}""").name)
        // allowEmptyStrings is shared state, so it is reset in finally for the other tests. While
        // it is on, a JSON null for a string reads as an empty string.
        JsonUtils.allowEmptyStrings = true
        try {
            assertEquals("", JsonUtils.fromJson("""{"name":null}""", Sample::class.java).name)
        } finally {
            JsonUtils.allowEmptyStrings = false
        }
    }
}
