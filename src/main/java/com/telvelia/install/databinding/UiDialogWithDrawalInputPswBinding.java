/*
 * Binds the ui_dialog_with_drawal_input_psw layout: a ConstraintLayout root with a custom
 * keyboard, a password input, a cancel image and an amount text view exposed as fields. bind
 * locates six views by ID in a fixed order: the four above plus two title text views. It throws a
 * NullPointerException naming the first one absent. The keyboard and input use the same ckbPwd and
 * edtPwd ID names as the verify-password dialog binding, but each binding resolves them only
 * within its own inflated layout.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.telvelia.common.ui.CustomerKeyboard;
import com.telvelia.common.ui.PwdEditText;

/**
 * View binding for the layout {@code ui_dialog_with_drawal_input_psw}.
 */
public final class UiDialogWithDrawalInputPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Located by R.id.ckbPwd; the field name does not match the ID.
   */
  @NonNull
  public final CustomerKeyboard keyboard;

  /**
   * Located by R.id.edtPwd.
   */
  @NonNull
  public final PwdEditText passwordInput;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView tvWithdrawalAmount;

  /**
   * Both title views must be present for bind to get here; among the text views, only the amount
   * view is stored as a field.
   */
  private UiDialogWithDrawalInputPswBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerKeyboard keyboard, @NonNull PwdEditText passwordInput,
      @NonNull ImageView imgCancel, @NonNull TextView tvTitle,
      @NonNull TextView tvWithdrawalAmount, @NonNull TextView tvWithdrawalTitle) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.passwordInput = passwordInput;
    this.imgCancel = imgCancel;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogWithDrawalInputPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogWithDrawalInputPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind casts.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_dialog_with_drawal_input_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogWithDrawalInputPswBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById. So if only tvWithdrawalTitle is missing, the message
    // names it after five successful lookups.
    missingId: {
      id = R.id.ckbPwd;
      CustomerKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.edtPwd;
      PwdEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAmount;
      TextView tvWithdrawalAmount = rootView.findViewById(id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalTitle;
      TextView tvWithdrawalTitle = rootView.findViewById(id);
      if (tvWithdrawalTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // once all six lookups pass.
      return new UiDialogWithDrawalInputPswBinding((ConstraintLayout) rootView, keyboard,
          passwordInput, imgCancel, tvTitle, tvWithdrawalAmount, tvWithdrawalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
