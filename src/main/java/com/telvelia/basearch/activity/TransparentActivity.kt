/*
 * Activity showing the ArchTransparentBinding layout that closes when touched, but only after a
 * one-second delay. The binding is created lazily by BindingFactory, which calls the binding
 * class's static inflate(LayoutInflater) through reflection. initView posts delayRunnable on the
 * root view. onDestroy removes the runnable, so it cannot install the listener after the activity
 * is gone.
 */
package com.telvelia.basearch.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.databinding.ArchTransparentBinding

open class TransparentActivity : ArchActivity() {

    private val bindingLazy =
        lazyPublication(TransparentActivity.BindingFactory(this))

    private val binding: ArchTransparentBinding
        get() = bindingLazy.value

    override fun getViewBinding(): ViewBinding? {
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // For 1000 ms no touch listener exists, so touches in the first second do nothing.
        binding.root.postDelayed(delayRunnable,1000)
    }

    override fun initAfterViews() {

    }

    // 延迟后触摸页面任意位置即关闭页面
    @SuppressLint("ClickableViewAccessibility")
    private val delayRunnable = Runnable {
        binding.root.setOnTouchListener { v, event ->
            finish()
            // Returning false leaves the event unconsumed. Every touch event delivered before the
            // activity closes calls finish again.
            false
        }
    }

    override fun onDestroy() {
        binding.root.removeCallbacks(delayRunnable)
        super.onDestroy()
    }

    // 通过反射调用生成的 inflate 方法创建 binding
    private class BindingFactory(private val activity: Activity) :
        () -> ArchTransparentBinding {

        /**
         * inflate is static, so invoke gets null as its receiver. The result is cast back to
         * ArchTransparentBinding.
         */
        override fun invoke(): ArchTransparentBinding = ArchTransparentBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java
            )
            .invoke(null, activity.layoutInflater)
            .let { binding -> binding as ArchTransparentBinding }
    }
}
