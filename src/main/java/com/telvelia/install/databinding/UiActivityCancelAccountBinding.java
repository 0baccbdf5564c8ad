/*
 * Binds the account cancellation layout, giving callers the agreement button and text, the confirm
 * button and the give-up ShapeTextView. inflate builds R.layout.ui_activity_cancel_account and
 * passes the root to bind. bind checks ten ids in a fixed order and throws on the first one that
 * is absent. imgTip and the text views tv1 to tv5 must exist but get no field, so code cannot
 * reach them through this binding.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;

public final class UiActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgreement;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Typed as Button, so the view under R.id.tvConfirmCancel must be a Button or a subclass.
   * Otherwise the implicit cast in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final Button tvConfirmCancel;

  @NonNull
  public final ShapeTextView tvGiveUp;

  /**
   * Receives the root plus all ten looked-up views but stores only four. The other six serve only
   * as proof that the layout is complete.
   */
  private UiActivityCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgreement, @NonNull ImageView imgTip, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvAgreement, @NonNull Button tvConfirmCancel,
      @NonNull ShapeTextView tvGiveUp) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.tvAgreement = tvAgreement;
    this.tvConfirmCancel = tvConfirmCancel;
    this.tvGiveUp = tvGiveUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * During inflation the parent only supplies layout params. The root is attached afterwards by
   * addView, and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static UiActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAgreement;
      Button btnAgreement = rootView.findViewById(id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.imgTip;
      ImageView imgTip = rootView.findViewById(id);
      if (imgTip == null) {
        break missingId;
      }

      // Each of the five numbered text views is required, so removing any one of them from the
      // layout makes bind throw even though nothing reads it.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvConfirmCancel;
      Button tvConfirmCancel = rootView.findViewById(id);
      if (tvConfirmCancel == null) {
        break missingId;
      }

      id = R.id.tvGiveUp;
      ShapeTextView tvGiveUp = rootView.findViewById(id);
      if (tvGiveUp == null) {
        break missingId;
      }

      return new UiActivityCancelAccountBinding((ConstraintLayout) rootView, btnAgreement, imgTip,
          tv1, tv2, tv3, tv4, tv5, tvAgreement, tvConfirmCancel, tvGiveUp);
    }
    // The message names whichever id was assigned last before the break. For example, if tv1 and
    // tv2 were found but tv3 was not, it names tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
