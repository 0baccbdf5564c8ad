/*
 * Binds the change login password layout, exposing the confirm button, the phone, captcha and
 * password inputs, the show-password image and the send-captcha text. inflate builds
 * R.layout.ui_activity_change_login_psw and passes the root to bind. bind looks up fourteen ids in
 * alphabetical order and throws naming the first one missing. The containers, the two guidelines
 * and the label and tip texts are required but not stored, so they can be reached only by a new
 * lookup under getRoot.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeEditText;

public final class UiActivityChangeLoginPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * edtCaptcha and edtPhoneNumber are ShapeEditText, while edtPsw is a plain EditText. These field
   * types fix which widget class each id must have in the layout.
   */
  @NonNull
  public final ShapeEditText edtCaptcha;

  @NonNull
  public final ShapeEditText edtPhoneNumber;

  @NonNull
  public final EditText edtPsw;

  @NonNull
  public final ImageView imgShowPsw;

  @NonNull
  public final TextView tvSendCaptcha;

  /**
   * Parameters follow bind's lookup order. Eight of the fourteen views are passed in and then
   * discarded, and only six get fields.
   */
  private UiActivityChangeLoginPswBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout captchaContainer,
      @NonNull ShapeEditText edtCaptcha, @NonNull ShapeEditText edtPhoneNumber,
      @NonNull EditText edtPsw, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageView imgShowPsw, @NonNull ShapeConstraintLayout pswContainer,
      @NonNull TextView tvCaptcha, @NonNull TextView tvPhoneNumber, @NonNull TextView tvPsw,
      @NonNull TextView tvSendCaptcha, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtCaptcha = edtCaptcha;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtPsw = edtPsw;
    this.imgShowPsw = imgShowPsw;
    this.tvSendCaptcha = tvSendCaptcha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityChangeLoginPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityChangeLoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_change_login_psw, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityChangeLoginPswBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // captchaContainer must be a ConstraintLayout, while pswContainer must be a
      // ShapeConstraintLayout. A mismatch in the layout throws ClassCastException on assignment
      // rather than the missing-view error.
      id = R.id.captchaContainer;
      ConstraintLayout captchaContainer = rootView.findViewById(id);
      if (captchaContainer == null) {
        break missingId;
      }

      id = R.id.edtCaptcha;
      ShapeEditText edtCaptcha = rootView.findViewById(id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      ShapeEditText edtPhoneNumber = rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtPsw;
      EditText edtPsw = rootView.findViewById(id);
      if (edtPsw == null) {
        break missingId;
      }

      // Guidelines are ConstraintLayout helpers that take no space on screen, yet bind still
      // requires both to be present.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgShowPsw;
      ImageView imgShowPsw = rootView.findViewById(id);
      if (imgShowPsw == null) {
        break missingId;
      }

      id = R.id.pswContainer;
      ShapeConstraintLayout pswContainer = rootView.findViewById(id);
      if (pswContainer == null) {
        break missingId;
      }

      id = R.id.tvCaptcha;
      TextView tvCaptcha = rootView.findViewById(id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPsw;
      TextView tvPsw = rootView.findViewById(id);
      if (tvPsw == null) {
        break missingId;
      }

      id = R.id.tvSendCaptcha;
      TextView tvSendCaptcha = rootView.findViewById(id);
      if (tvSendCaptcha == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, and it is checked only after
      // all fourteen lookups succeed.
      return new UiActivityChangeLoginPswBinding((ConstraintLayout) rootView, btnConfirm,
          captchaContainer, edtCaptcha, edtPhoneNumber, edtPsw, guideline, guideline2, imgShowPsw,
          pswContainer, tvCaptcha, tvPhoneNumber, tvPsw, tvSendCaptcha, tvTip);
    }
    // id still holds the last id assigned before the break, so the message names exactly the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
