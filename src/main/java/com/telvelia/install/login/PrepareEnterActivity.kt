/*
 * Shows an entry screen whose login and register buttons both route to the same "login/" path and
 * differ only in the isLogin flag they pass. The binding is built lazily and handed to the base
 * activity through createContentBinding. initView then hides the title bar, adjusts status-bar
 * styling and padding, wires both buttons, and clears stored user info.
 */
package com.telvelia.install.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.StatusBarUtils
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.common.utils.setPaddings
import com.telvelia.install.databinding.UiActivityPrepareEnterBinding

class PrepareEnterActivity : TitleAndLoadingActivity() {

    // Inflated through the binding's static inflate(LayoutInflater) method
    private val vb by lazyPublication {
        // getMethod throws at runtime if the generated binding has no inflate(LayoutInflater)
        // method; invoke takes null as the receiver because inflate is static.
        UiActivityPrepareEnterBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityPrepareEnterBinding
    }

    override fun createContentBinding(): ViewBinding {
        return vb
    }

    override fun isTranslucentTheme(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetPadding(vb.rootLayout)
        StatusBarUtils.setLightStatusBar(this, true)
        // The theme is translucent, so the logo is pushed down by the status bar height to clear
        // the bar.
        vb.imgLogo.setPaddings(top = StatusBarUtils.getStatusBarHeight())
        titleBar.visibility = View.GONE
        // Both buttons build identical routes; only the boolean under "isLogin" tells the target
        // screen which button was pressed.
        vb.btnLogin.setOnShakeLessClickListener {
            PageRouter.factory.create(this).apply {
                withPath("login/")
                addParams {
                    putBoolean("isLogin", true)
                }
                navigate(false)
            }
        }

        vb.btnRegister.setOnShakeLessClickListener {
            PageRouter.factory.create(this).apply {
                withPath("login/")
                addParams {
                    putBoolean("isLogin", false)
                }
                navigate(false)
            }
        }

        // This runs on every initView, after the listeners are set, so saved user info is cleared
        // each time this screen is built.
        AppPrefKeys.UserInfoKeys.clearUserInfo()
    }

    override fun initAfterViews() {

    }
}
