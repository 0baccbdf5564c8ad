/*
 * Checks that ListProperty stores a list of objects under one key and reads back the latest value
 * after each set. This holds even after StringProperty overwrites the same key with text that is
 * not a list, which then reads as an empty list.
 */
package app.storage

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MmkvStore is initialized by the app's own start-up (ArchApplication -> AppContext.initNetwork). */
@RunWith(RobolectricTestRunner::class)
class MmkvStoreTest {

    data class Item(val name: String, val n: Int)

    @Test
    fun listPropertyKeepsObjectsAndRereadsAfterEachChange() {
        val p = ListProperty("t.list", Item::class.java)
        assertEquals(emptyList<Item>(), p.get())
        p.set(listOf(Item("a", 1)))
        assertEquals(listOf(Item("a", 1)), p.get())
        p.set(listOf(Item("b", 2), Item("c", 3)))
        assertEquals(listOf(Item("b", 2), Item("c", 3)), p.get())
        StringProperty("t.list").set("not a list")
        assertEquals(emptyList<Item>(), p.get())
    }
}
