/*
 * Builds the first-run agreement dialog. It shows styled text with two clickable document titles,
 * each opening the shared web page route with its own address and title, plus agree and disagree
 * buttons. Back and outside taps can't dismiss it, so one of the two buttons ends it, calling the
 * matching optional callback before dismissing.
 */
package com.telvelia.install

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.activity.ComponentActivity
import com.telvelia.basearch.net.ApiUrls
import com.telvelia.basearch.dialog.ArchDialog
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.utils.getColor
import com.telvelia.common.utils.SpanHelper
import com.telvelia.install.databinding.DialogFirstOpenAppAgreementBinding

class FirstOpenAppAgreementDialog private constructor(activity: ComponentActivity) :
    ArchDialog<DialogFirstOpenAppAgreementBinding>(activity) {

    var onDisagree: (() -> Unit)? = null
    var onAgree: (() -> Unit)? = null

    /**
     * The constructor is private, so instances come only from create.
     */
    companion object Factory {
        fun create(activity: ComponentActivity): FirstOpenAppAgreementDialog {
            return FirstOpenAppAgreementDialog(activity)
        }
    }

    override fun onBindingCreated(binding: DialogFirstOpenAppAgreementBinding) {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val spannable = SpannableStringBuilder()
        val greeting = "亲爱的用户，感谢您信任并使用${activity.getString(com.chuangmi.service.install.R.string.app_name)}APP！\n\n"
        spannable.append(greeting)

        val notice =
            "请认真阅读并充分理解《星河智居服务端软件许可及服务协议》及《星河智居服务端隐私政策》：\n" +
                    "1.为提供本应用的基本业务功能。\n" +
                    "2.未经您的同意，我们不会从第三方获取、共享或对外提供您的信息。\n\n"
        spannable.append(notice)

        val viewFull = "查看完整版"
        spannable.append(viewFull)

        // Offsets are taken just before and just after each title is appended, so the color and
        // click spans cover exactly the title text.
        val licenseStart = spannable.length
        val licenseTitle = "《星河智居服务端软件许可及服务协议》"
        spannable.append(licenseTitle)
        val color: Int = getColor(com.chuangmi.service.install.R.color.color_4A70A5)
        val licenseEnd = spannable.length
        val licenseSpan = ForegroundColorSpan(color)
        // Each click builds a router for common_webview_page/, which HostApplication maps to
        // CommonWebViewActivity. It passes the url and title params that activity reads.
        SpanHelper.applyClickSpan(activity, spannable, licenseSpan, licenseStart, licenseEnd) {
            val router = PageRouter.factory.create(activity)
            router.withPath("common_webview_page/")
            router.addParams {
                putString("url", ApiUrls.licenseUrl)
                putString("title", "软件许可及服务协议")
            }
            router.navigate()
        }

        // The joiner sits between the two spans and is covered by neither.
        val joiner = "和"
        spannable.append(joiner)

        val privacyStart = spannable.length
        val privacyTitle = "《星河智居服务端隐私政策》"
        spannable.append(privacyTitle)
        val privacyEnd = spannable.length
        val privacySpan = ForegroundColorSpan(getColor(com.chuangmi.service.install.R.color.color_4A70A5))
        SpanHelper.applyClickSpan(activity, spannable, privacySpan, privacyStart, privacyEnd) {
            val router = PageRouter.factory.create(activity)
            router.withPath("common_webview_page/")
            router.addParams {
                putString("url", ApiUrls.privacyUrl)
                putString("title", "隐私政策")
            }
            router.navigate()
        }

        binding.contentText.text = spannable
        // LinkMovementMethod lets the click spans respond to taps. Without it the titles are only
        // colored.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        binding.cancelButton.setOnClickListener {
            // The callback runs before dismiss, and a null callback still dismisses.
            onDisagree?.invoke()
            dismiss()
        }

        binding.agreeButton.setOnClickListener {
            onAgree?.invoke()
            dismiss()
        }
    }

}
