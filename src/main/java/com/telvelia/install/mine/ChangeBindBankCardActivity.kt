/*
 * Shows the user's bound bank card number with its middle masked, and sends the user to the
 * unbind-card page when the button is clicked. The view binding is built lazily by
 * ChangeBindBankCardBindingInflater and handed to the base class through createContentBinding.
 * initView reads the stored account number and formats it with maskCardNumber.
 */
package com.telvelia.install.mine

import android.os.Bundle
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityChangeBindBankCardBinding
import java.util.regex.Pattern

/**
 * 更换绑定银行卡页面
 */
class ChangeBindBankCardActivity :
    TitleAndLoadingActivity() {

    private val binding by lazyPublication(ChangeBindBankCardBindingInflater(this))

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitleText("提现")

        binding.tvBtn.setOnShakeLessClickListener {
            val router = PageRouter.factory.create(this)
            router.withPath("verified/unbound_bank_card")
            router.navigate()
        }

        // A missing account number becomes an empty string, which maskCardNumber returns
        // unchanged.
        binding.tvBankCardNo.text = maskCardNumber(AppPrefKeys.UserInfoKeys.accountNo.get().orEmpty())
    }

    override fun createContentBinding(): UiActivityChangeBindBankCardBinding = binding

    override fun initAfterViews() {}


    /**
     * The greedy regex keeps the first and last four word characters and stars everything between,
     * one star per character: "6222021234567890" becomes "6222********7890". Under eight word
     * characters nothing matches, so the email-style fallback runs, and without an '@' the input
     * comes back as is.
     */
    private fun maskCardNumber(cardNumber: String): String {
        // 匹配前四位和后四位之间的内容
        val pattern = Pattern.compile("(\\w{4})(.*)(\\w{4})")
        val matcher = pattern.matcher(cardNumber)
        return if (matcher.find()) {
            val masked = matcher.group(2)
            val mask = StringBuilder().apply {
                for (i in 1..masked.length) {
                    append("*")
                }
            }.toString()
            StringBuilder(cardNumber).replace(matcher.start(2), matcher.end(2), mask).toString()
        } else cardNumber.replace("(^\\w)[^@]*(@.*$)".toRegex(), "$1****$2")

    }
}
