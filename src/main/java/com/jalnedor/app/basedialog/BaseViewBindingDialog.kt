/*
 * Dialog base whose content comes from a ViewBinding of type T. Inflation happens inside
 * BaseDialog's onCreate, where onBindingCreated receives the binding before onDialogCreated runs.
 */
package com.jalnedor.app.basedialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.viewbinding.ViewBindingFactory

/**
 * 描述 : 基于 ViewBinding 的[BaseDialog]
 */
abstract class BaseViewBindingDialog<T : ViewBinding>(
    activity: ComponentActivity,
    themeResId: Int = DialogStyles.THEME
) : BaseDialog(activity, themeResId) {
    lateinit var binding: T
        private set

    /**
     * 默认使用[ViewBindingFactory]进行视图绑定
     */
    override fun inflateDialogView(rootLayout: FrameLayout): View {
        val layoutInflater = LayoutInflater.from(activity)
        // The !! throws if the factory returns null; binding is set before onBindingCreated, so
        // subclasses can also read the property.
        binding = ViewBindingFactory.inflateFor(this, layoutInflater, rootLayout, false)!!
        onBindingCreated(binding)
        return binding.root
    }

    final override fun onDialogViewReady(view: View) {}
    final override fun getLayoutId(): Int = 0

    abstract fun onBindingCreated(binding: T)
}
