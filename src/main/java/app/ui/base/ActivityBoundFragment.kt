/*
 * Records the host activity when attached and, on create, fills annotated fields from the fragment
 * arguments through BundleInjector, unless a subclass overrides shouldBindArguments to return
 * false.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.bundle.BundleInjector

abstract class ActivityBoundFragment : LazyLoadFragment() {
    private lateinit var hostActivity: AppCompatActivity

    protected fun getHostActivity(): AppCompatActivity{
       return hostActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, because any other context throws
        // ClassCastException here.
        hostActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldBindArguments()) BundleInjector.bindFragment(this)
    }

    protected open fun shouldBindArguments(): Boolean = true
}
