/*
 * Launch screen that decides where the app goes next. On first launch it shows the agreement
 * dialog and reports privacy consent to the map services SDK; once consent exists, it starts a
 * background preload thread and routes by login state. Without a valid token the user goes to the
 * prepare page. With one, a user-info fetch starts, and its result arrives through the observer,
 * is stored, and then drives routing by verify status.
 */
package com.telvelia.install

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.ServiceSettings
import com.jalnedor.app.arc.utils.ext.ViewModelDelegate
import com.telvelia.basearch.AppContext
import com.telvelia.basearch.activity.ArchActivity
import com.telvelia.basearch.loading.LoadType
import com.telvelia.basearch.constant.AppPrefKeys
import com.telvelia.basearch.router.PageRouter
import com.telvelia.common.ui.dialog.SelectTwoDialog
import com.telvelia.install.mine.data.res.UserInfoRes
import com.telvelia.install.mine.vm.MineVM

class SplashActivity : ArchActivity() {

    private val viewModel: MineVM by ViewModelDelegate(MineVM::class) { viewModelProvider }

    private fun startPreloadThread() {
        Thread {
            preloadSdks()
        }.start()
    }

    private fun routeByLoginState() {
        if (AppPrefKeys.UserInfoKeys.isTokenValid()) {
            // Navigation for this branch happens later, in the observer on userInfo.
            viewModel.fetchUserInfo(LoadType.INIT)
        } else {
            PageRouter.factory.create(this).apply {
                withPath("prepare/")
                navigate(true)
            }
        }
        // Sets no animation for the transition just started; in the token branch it runs before
        // any page has been opened.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Consent is written only in onAgree, so a user who disagrees is finished and sees the
        // dialog again on the next launch; preloading and routing both wait for consent.
        if (!AppPrefKeys.agreementKey.get()) {

            ServiceSettings.updatePrivacyShow(this, true, true)

            FirstOpenAppAgreementDialog.create(this).apply agreementDialog@{
                onDisagree = { finish() }
                onAgree = {

                    ServiceSettings.updatePrivacyAgree(this@SplashActivity, true)

                    AppPrefKeys.agreementKey.set(true)
                    startPreloadThread()
                    routeByLoginState()
                }

                show()
            }
        } else {
            startPreloadThread()
            routeByLoginState()
        }
    }

    override fun initAfterViews() {
        viewModel.userInfo.observe(this) { res ->
            onUserInfoLoaded(this, res)
        }
    }

    override fun getViewBinding(): ViewBinding? {
        return null
    }

    private companion object Helper {

        private fun preloadSdks() {
            // Runs on the thread created in startPreloadThread, so it stays off the main thread.
            d.i.b.a.a(AppContext.application, AppContext.appId, AppContext.appKey, AppContext.installChannel)
        }

        @Suppress("KotlinConstantConditions")
        private fun onUserInfoLoaded(activity: SplashActivity, res: UserInfoRes) {

            AppPrefKeys.UserInfoKeys.apply {
                name.set(res.name)
                idCardCode.set(res.idCardCode)
                avatar.set(res.avatar)
                overAllRating.set(res.overAllRating)
                orderNum.set(res.orderNum)
                verifyStatus.set(res.verifyStatus)
                balance.set(res.balance)
                accountNo.set(res.accountNo)
            }

            // Reads back the status stored just above: 1 opens verified/ with showTip, 2 shows a
            // dialog that neither an outside tap nor back can dismiss, 3 opens main/, and any
            // other value leaves the user on the splash screen.
            when (AppPrefKeys.UserInfoKeys.verifyStatus.get()) {

                1 -> PageRouter.factory.create(activity).apply {
                    withPath("verified/")
                    addParams {
                        putBoolean("showTip", true)
                    }
                    navigate(true)
                }

                // The first action reopens verified/ without showTip; the second clears stored
                // user data and closes the splash.
                2 -> SelectTwoDialog(activity,
                    "您的身份信息目前还在审核中，如有疑问请联系客服\n${AppPrefKeys.UserInfoKeys.getServicePhone()}",
                    "重新上传", "退出登录", {
                        PageRouter.factory.create(activity).apply {
                            withPath("verified/")
                            navigate(true)
                        }
                    }) {
                    AppPrefKeys.clearUserData()
                    activity.finish()
                }.apply {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    show()
                }

                3 -> PageRouter.factory.create(activity).apply {
                    withPath("main/")
                    navigate(true)
                }

            }

        }
    }
}
