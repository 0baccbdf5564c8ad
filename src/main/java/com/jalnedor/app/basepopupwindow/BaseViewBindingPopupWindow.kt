/*
 * Popup base whose content view is the root of a ViewBinding of type T. The binding is inflated
 * with no parent during BasePopupWindow's construction and handed to onBindingCreated on the first
 * show.
 */
package com.jalnedor.app.basepopupwindow

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.viewbinding.ViewBindingFactory

/**
 * 描述 : 基于 ViewBinding 的[BasePopupWindow]
 */
abstract class BaseViewBindingPopupWindow<T : ViewBinding>(activity: ComponentActivity) :
    BasePopupWindow(activity) {
    /**
     * Has no initializer, so the value assigned from createContentView during superclass
     * construction is not overwritten afterwards.
     */
    private lateinit var binding: T

    override fun createContentView(): View {
        val layoutInflater = LayoutInflater.from(activity)
        binding = ViewBindingFactory.inflateFor(this, layoutInflater, null, false)!!
        return binding.root
    }

    override fun initContentView() {
        super.initContentView()
        onBindingCreated(binding)
    }

    final override fun onBindContentView(contentView: View) {}
    final override val layoutId: Int
        get() = 0

    abstract fun onBindingCreated(binding: T)
}
