/*
 * Collects a name and an ID number for identity verification and sends them on to the security
 * password page. The continue click checks that both fields are non-empty, showing a toast and
 * stopping at the first empty one. It then routes to "mine/security_password" with the values
 * under the keys "name" and "id". The binding comes lazily from IdAuthenticateBindingInflater. The
 * view model comes from this activity's provider.
 */
package com.telvelia.install.mine

import android.os.Bundle
import android.view.View
import app.toast.ToastUtils
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.jalnedor.app.arc.utils.ext.lazyPublication
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.activity.TitleAndLoadingActivity
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiActivityIdAuthenticateBinding
import com.telvelia.install.mine.vm.MineVM

/**
 * 身份验证页面
 */
class IdAuthenticateActivity :
    TitleAndLoadingActivity() {

    private val binding by lazyPublication(IdAuthenticateBindingInflater(this))

    private val viewModel: MineVM by ViewModelDelegate(MineVM::class, IdAuthenticateViewModelProvider(this))


    override fun initView(savedInstanceState: Bundle?) {
        titleBar.visibility = View.VISIBLE
        titleBar.setTitleText("身份验证")

        //继续 - 验证
        binding.btnNextStep.setOnShakeLessClickListener {
            // Only emptiness is checked, so a name or ID made only of spaces passes.
            if (binding.edtName.text.toString().isEmpty()) {
                ToastUtils.show("请填写姓名")
                return@setOnShakeLessClickListener
            }
            if (binding.edtIdNumber.text.toString().isEmpty()) {
                ToastUtils.show("请填写证件号")
                return@setOnShakeLessClickListener
            }
            val router = PageRouter.factory.create(this)
            router.withPath("mine/security_password")
            // The receiving page reads the raw field text under exactly these keys, so renaming a
            // key here requires the same change there.
            router.addParams {
                putString("name", binding.edtName.text.toString())
                putString("id", binding.edtIdNumber.text.toString())
            }
            router.navigate(true)
        }
    }


    override fun createContentBinding(): UiActivityIdAuthenticateBinding = binding

    override fun initAfterViews() {}

}
