/*
 * Dialog offering a photo and an album option, each tied to a callback supplied by the caller;
 * picking either dismisses the dialog and then runs its callback, while cancel only dismisses.
 */
package com.telvelia.install.mine

import androidx.fragment.app.FragmentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.telvelia.common.utils.setOnShakeLessClickListener
import com.telvelia.install.databinding.UiDialogSelectAvatarBinding

class SelectAvatarDialog(
    activity: FragmentActivity,
    val photoCallback: () -> Unit,
    val albumCallback: () -> Unit,
) : BaseViewBindingDialog<UiDialogSelectAvatarBinding>(activity) {


    override fun onBindingCreated(binding: UiDialogSelectAvatarBinding) {
        binding.apply {

            binding.tvCancel.setOnShakeLessClickListener {
                dismiss()
            }

            // dismiss is called before the callback, so the callback always runs after the dialog
            // has been asked to close.
            binding.tvPhoto.setOnShakeLessClickListener {
                dismiss()
                photoCallback()
            }

            binding.tvAlbum.setOnShakeLessClickListener {
                dismiss()
                albumCallback()
            }

        }
    }

    /**
     * The remaining lifecycle hooks are required overrides with no work to do.
     */
    override fun onDialogCreated() {}

    override fun onReleaseResources() {}

    override fun onDismissed() {}

    override fun onShown() {}
}
