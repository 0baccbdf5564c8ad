/*
 * Checks that BaseParamsActivity fills @BundleKey fields from the launching intent during create.
 * A field with an empty key is read under its own field name, as flag shows. A key missing from
 * the intent leaves the field's initial value. A Parcelable extra is accepted, while a
 * Serializable extra makes creation fail with an IllegalArgumentException somewhere in the cause
 * chain.
 */
package app.ui.bundle

import android.content.Intent
import android.graphics.Rect
import com.jalnedor.app.arc.activity.BaseParamsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BundleInjectorTest {

    class ParamsActivity : BaseParamsActivity() {
        @BundleKey("name") var name = "none"
        @BundleKey("count") var count = 0
        @BundleKey("") var flag = false
        @BundleKey("area") var area: Rect? = null
        @BundleKey("absent") var absent = "kept"
    }

    class SerialActivity : BaseParamsActivity() {
        @BundleKey("date") var date: Date? = null
    }

    @Test
    fun annotatedFieldsAreFilledFromTheIntent() {
        val intent = Intent().putExtra("name", "Li").putExtra("count", 3).putExtra("flag", true)
            .putExtra("area", Rect(1, 2, 3, 4))
        val a = Robolectric.buildActivity(ParamsActivity::class.java, intent).create().get()
        assertEquals(listOf<Any?>("Li", 3, true, Rect(1, 2, 3, 4), "kept"), listOf(a.name, a.count, a.flag, a.area, a.absent))
    }

    @Test
    fun aSerializableFieldIsRefused() {
        val intent = Intent().putExtra("date", Date())
        val e = assertThrows(Exception::class.java) {
            Robolectric.buildActivity(SerialActivity::class.java, intent).create()
        }
        // The refusal may arrive wrapped by the activity start, so the whole cause chain is
        // searched.
        assertTrue(generateSequence<Throwable>(e) { it.cause }.any { it is IllegalArgumentException })
    }
}
