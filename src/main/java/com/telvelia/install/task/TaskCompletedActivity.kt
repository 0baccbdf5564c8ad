/*
 * Shows the result screen after a measure, install or repair task. The order number and order type
 * arrive under bundle keys, and initView closes the screen when either is missing. showResult then
 * picks the text and image from the order type: the measure and install codes get their own
 * content, and any other value is shown as a repair. Every branch makes the button close the
 * screen.
 */
package com.telvelia.install.task

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ui.bundle.BundleKey
import com.chuangmi.service.install.R
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityTaskCompletedBinding

/**
 * @desc "安装、维修 完成页面"
 */
class TaskCompletedActivity : TitleAndLoadingActivity() {

    // The binding is inflated through the generated static inflate(LayoutInflater) method
    private val binding: UiActivityTaskCompletedBinding by lazyPublication {
        UiActivityTaskCompletedBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as UiActivityTaskCompletedBinding
    }

    @BundleKey("orderNo")
    private val orderNo: String = ""

    /**
     * -1 marks that no order type was supplied and is checked in initView.
     */
    @BundleKey("orderType")
    private val orderType: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        // An empty order number or an order type left at -1 requests finish.
        if (orderNo.isEmpty() || orderType == -1) {
            finish()
        }
        showResult()
    }

    override fun createContentBinding(): ViewBinding {
        return binding
    }

    override fun initAfterViews() {

    }

    private fun showResult() {
        // A caller passing TaskKind.REPAIR.code lands in the else branch, as does any code that is
        // not the measure or install code.
        when (orderType) {
            TaskKind.MEASURE.code -> {
                binding.completedText.text = "测量完成"
                binding.button.text = "我知道了"
                binding.completedImage.setImageResource(R.drawable.icon_gauge_complete)
                // In every branch the button only finishes this screen, with no further
                // navigation.
                binding.button.setOnShakeLessClickListener {
                    finish()
                }
            }
            TaskKind.INSTALL.code -> {
                binding.completedText.text = "安装完成"
                binding.button.text = "我知道了"
                binding.completedImage.setImageResource(R.drawable.icon_install_complete)
                binding.button.setOnShakeLessClickListener {
                    finish()
                }
            }
            else -> {
                binding.completedText.text = "维修完成"
                binding.button.text = "我知道了"
                binding.completedImage.setImageResource(R.drawable.icon_repair_complete)
                binding.button.setOnShakeLessClickListener {
                    finish()
                }
            }
        }
    }
}
