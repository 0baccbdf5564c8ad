/*
 * Shows a static page under a visible title bar. Its only action is a button that finishes the
 * activity, and nothing is loaded once the views exist.
 */
package com.telvelia.install.mine

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityWithDrawalSuccessBinding

class WithdrawalSuccessActivity : TitleAndLoadingActivity() {
    private val binding by lazyPublication {
        UiActivityWithDrawalSuccessBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.run {
            visibility = View.VISIBLE
            setTitleText("提现")
        }
        binding.tvBtn.setOnShakeLessClickListener {
            finish()
        }
    }

    /**
     * The lazily inflated binding is handed to the base activity as the page content.
     */
    override fun createContentBinding(): ViewBinding = binding

    override fun initAfterViews() {
    }
}
