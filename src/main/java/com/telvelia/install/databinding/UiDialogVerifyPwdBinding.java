/*
 * Binds the ui_dialog_verify_pwd layout, exposing a custom keyboard, a password input and a cancel
 * image over a ConstraintLayout root. bind finds those three plus a title text view by ID in
 * order. It throws a NullPointerException naming the first one missing. Both inflate overloads end
 * in bind.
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
 * View binding for the layout {@code ui_dialog_verify_pwd}.
 */
public final class UiDialogVerifyPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.ckbPwd, an ID whose name differs from this field's.
   */
  @NonNull
  public final CustomerKeyboard keyboard;

  /**
   * Found through R.id.edtPwd, not an ID named after this field.
   */
  @NonNull
  public final PwdEditText passwordInput;

  @NonNull
  public final ImageView imgCancel;

  private UiDialogVerifyPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerKeyboard keyboard, @NonNull PwdEditText passwordInput,
      @NonNull ImageView imgCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.passwordInput = passwordInput;
    this.imgCancel = imgCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogVerifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_dialog_verify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogVerifyPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the field and ID names differ, a missing keyboard is reported as ckbPwd, not
      // keyboard; renaming the layout ID means changing this line.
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

      // tvTitle must exist for this call to be reached; the cast requires a ConstraintLayout root.
      return new UiDialogVerifyPwdBinding((ConstraintLayout) rootView, keyboard, passwordInput,
          imgCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
