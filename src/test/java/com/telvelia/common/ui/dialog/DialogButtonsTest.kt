/*
 * Checks the shared dialogs against an AboutActivity host that is opened before each test. A tap
 * on a button runs only that button's action, which is recorded in ran, and the dialog then
 * closes. The keypad dialog accepts keys before any callback is set. A loading dialog that
 * observes a LiveData of LoadingActionMessage stays open when a new loading follows a failure
 * result.
 */
package com.telvelia.common.ui.dialog

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.telvelia.basearch.loading.LoadingAction
import com.telvelia.basearch.loading.LoadingActionMessage
import com.telvelia.install.AppTest
import com.telvelia.install.mine.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class DialogButtonsTest : AppTest() {

    private lateinit var host: AboutActivity
    /**
     * Each test appends action names here in order, so an asserted list also proves that each tap
     * ran exactly one action.
     */
    private val ran = mutableListOf<String>()

    @Before
    fun openHost() {
        host = launch(AboutActivity::class.java)
    }

    @Test
    fun twoButtonDialogRunsTheTappedButtonsAction() {
        // A local factory, so that each show gets a fresh dialog with the same title, content and
        // actions.
        fun dialog() = SimpleTwoBtnDialog(host).apply {
            title = "标题"; content = "内容"
            onCancelAction = { ran += "cancel" }; onConfirmAction = { ran += "confirm" }
        }
        val first = dialog().also { it.show() }
        assertTrue(screenTexts().containsAll(listOf("标题", "内容")))
        // tap waits 350 ms first, which is past the screens' 300 ms double-tap guard, so the
        // second dialog's tap is not swallowed.
        tap("取消")
        assertFalse(first.isShowing)
        dialog().show()
        tap("确认")
        assertEquals(listOf("cancel", "confirm"), ran)
    }

    @Test
    fun selectTwoDialogRunsTheChosenOption() {
        SelectTwoDialog(host, "选择", "相机", "相册", { ran += "camera" }, { ran += "gallery" }).show()
        tap("相册")
        SelectTwoDialog(host, "选择", "相机", "相册", { ran += "camera" }, { ran += "gallery" }).show()
        tap("相机")
        assertEquals(listOf("gallery", "camera"), ran)
    }

    @Test
    fun tipDialogsButtonRunsItsActionAndCloses() {
        val tip = TipDialog(host, "提示一", "内容一", "知道了", { ran += "tip" }).also { it.show() }
        assertTrue(screenTexts().containsAll(listOf("提示一", "内容一")))
        tap("知道了")
        val normal = NormalTipDialog(host, "提示二", "内容二", "好的", { ran += "normal" }).also { it.show() }
        tap("好的")
        assertEquals(listOf("tip", "normal"), ran)
        assertFalse(tip.isShowing || normal.isShowing)
    }

    @Test
    fun confirmDialogTitledTipRunsTheActionOnConfirmOnly() {
        // showConfirmDialog adds its own title, checked below, and runs the action only from the
        // confirm button, so the cancel tap leaves ran empty.
        host.showConfirmDialog("需要权限", "取消", "去设置") { ran += "settings" }
        assertTrue(screenTexts().containsAll(listOf("提示", "需要权限")))
        tap("取消")
        host.showConfirmDialog("需要权限", "取消", "去设置") { ran += "settings" }
        tap("去设置")
        assertEquals(listOf("settings"), ran)
    }

    @Test
    fun keypadDialogTakesKeysBeforeItsCallbacksAreSet() {
        val dialog = InputPasswordDialog(host).also { it.show() }
        tap("1")
        // The first key is taken with no onConfirm set and is recorded nowhere; the callback set
        // afterwards fires for the next key only.
        dialog.onConfirm = { ran += "key $it" }
        tap("2")
        assertEquals(listOf("key 2"), ran)
    }

    @Test
    fun aLoadingStartedRightAfterAResultIsNotClosedByThatResult() {
        val dialog = ProgressLoadingStateDialog.create(host)
        val commits = MutableLiveData<LoadingActionMessage>()
        dialog.observeCommit(host, commits) { ran += it.name }
        commits.value = LoadingActionMessage(LoadingAction.SHOW_FAILURE, "失败")
        // The idle times let anything the failure result scheduled fall due after the new loading
        // has started. The dialog must still be showing, and observeCommit's callback must not
        // have run for either message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        commits.value = LoadingActionMessage.loading("提交中")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertTrue(dialog.isShowing)
        assertEquals(emptyList<String>(), ran)
    }
}
