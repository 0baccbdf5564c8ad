/*
 * Implements Lazy for values tied to a Fragment's view. The first read of value runs the
 * initializer, stores the result and registers an observer on the view lifecycle. When that view
 * is destroyed, the observer removes itself and puts the UninitializedValue sentinel back. A value
 * built for an old view is therefore dropped, and the next read after the view is recreated runs
 * the initializer again.
 */
package com.jalnedor.app.arc.utils.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.io.Serializable

/**
 * 这是为 Fragment 特质生成的委托
 * 避免懒加载之后产生内存泄露
 *
 * 推荐使用 ViewBinding 等，用于直接持有 View 或者 view 的实例，存在内存泄露
 *
 *  how to  use 就是使用这玩意替代 by lazy
 */
class FragmentViewDelegate<T>(private val frag: Fragment, private val initializer: () -> T) : Lazy<T>, Serializable {


    /**
     * 未初始化值
     */
    private var storedValue: Any? = UninitializedValue


    /**
     * 是否初始化过
     */
    override fun isInitialized(): Boolean = storedValue !== UninitializedValue

    /**
     * Checks the sentinel only, so printing never triggers initialization.
     */
    override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }

    /**
     * 拿到值，并注册监听
     */
    override val value: T
        get() {
            // Reading frag.viewLifecycleOwner while the fragment has no view makes Fragment throw
            // IllegalStateException, so the first read must happen while a view exists.
            if (!isInitialized()) {
                val lifecycle = frag.viewLifecycleOwner.lifecycle
                // 检查生命周期
                when (lifecycle.currentState) {
                    // An observer added to an already DESTROYED lifecycle never receives
                    // ON_DESTROY, so a value initialized here would stay cached with nothing to
                    // reset it.
                    Lifecycle.State.DESTROYED -> throw IllegalAccessException(
                        "can not init,because of fragment will be destroy soon you can implement ViewBindingLifecycleListener on Fragment and override onViewBindingDestroy to work"
                    )
                    else -> {
                        "init instance".log("FragmentViewDelegate")
                        storedValue = initializer()
                        // 注册监听
                        frag.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                            // Fires when the fragment's view lifecycle reaches ON_DESTROY, which
                            // pairs one reset with each initialization.
                            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                            fun onDestroyView() {
                                // unregister
                                frag.viewLifecycleOwner.lifecycle.removeObserver(this)
                                storedValue = UninitializedValue
                            }
                        })
                    }
                }
            }
            // At this point storedValue holds the initializer's result, either from this call or
            // from an earlier read on the same view.
            return storedValue as T
        }

}
