/*
 * Shows the about page. It sets the title, displays the app version from AppContext.versionName,
 * and opens the raw_message/ route when the law-message container is tapped. The binding is
 * created lazily and handed to the base class as the content view.
 */
package com.telvelia.install.mine

import android.os.Bundle
import android.view.LayoutInflater
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.AppContext
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityAboutBinding

class AboutActivity:TitleAndLoadingActivity() {
    /**
     * The generated static inflate(LayoutInflater) is called through reflection; invoke takes null
     * as its receiver because the method is static.
     */
    private val binding: UiActivityAboutBinding by lazyPublication {
        UiActivityAboutBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityAboutBinding
    }

    override  fun createContentBinding():UiActivityAboutBinding{
        return binding
    }
    override fun initAfterViews() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitleText("关于")
        // The version is shown with a "V " prefix, so versionName 1.2.0 displays as "V 1.2.0".
        binding.tvVersion.text = "V ${ AppContext.versionName}"
        binding.lawMessageContainer.setOnShakeLessClickListener {
            PageRouter.factory.create(this@AboutActivity).apply { withPath("raw_message/") }.navigate()
        }
    }
}
