/*
 * Checks how BindingAdapter finds and inflates the row's ViewBinding class from its generic
 * supertype. The binding is read from the nearest superclass with concrete type arguments, which
 * for Leaf is Mid. The inflated root becomes the holder's item view. An adapter whose binding
 * argument is a type variable throws IllegalArgumentException.
 */
package app.viewbinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ui.adapter.BindingAdapter
import app.ui.adapter.BindingViewHolder
import com.telvelia.install.databinding.ItemGoodsInfoBinding
import com.telvelia.install.task.adapter.GoodsInfoAdapter
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingFactoryTest {

    open class Mid<T> : BindingAdapter<ItemGoodsInfoBinding, T>()
    class Leaf : Mid<String>()
    class Unresolved<VB : ViewBinding> : BindingAdapter<VB, String>()

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun holderOf(adapter: BindingAdapter<*, *>) = adapter.onCreateViewHolder(parent, 0) as BindingViewHolder<*>

    @Test
    fun theRowBindingIsFoundInTheNearestGenericSuperclassAndInflated() {
        assertTrue(holderOf(GoodsInfoAdapter()).binding is ItemGoodsInfoBinding)
        val leaf = holderOf(Leaf())
        assertTrue(leaf.binding is ItemGoodsInfoBinding && leaf.itemView === leaf.binding.root)
    }

    @Test
    fun aTypeVariableGivesNoBinding() {
        // Erasure leaves only the type variable VB at runtime, so the ItemGoodsInfoBinding given
        // at the call site cannot be seen.
        assertThrows(IllegalArgumentException::class.java) { holderOf(Unresolved<ItemGoodsInfoBinding>()) }
    }
}
