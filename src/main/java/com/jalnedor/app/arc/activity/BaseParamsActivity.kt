/*
 * Injects the launching Intent's parameters into the activity through BundleInjector during
 * onCreate, right after the superclass has run, unless a subclass overrides isParamsEnabled to
 * return false.
 */
package com.jalnedor.app.arc.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.bundle.BundleInjector

abstract class BaseParamsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isParamsEnabled()) {
            // Runs inside BaseVMVBActivity's super.onCreate call, so afterSuperCreate and all
            // later hooks already see injected values; onNewIntent does not inject again.
            BundleInjector.bindActivity(this, intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * 是否使用注入 Intent 参数功能
     * 默认开启
     */
    protected open fun isParamsEnabled(): Boolean {
        return true
    }
}
