/*
 * Binds the change bank card layout, exposing the card number text and the action button. inflate
 * builds R.layout.ui_activity_change_bind_bank_card and passes its root to bind. bind requires
 * addAccountContainer, imgBank, tvBankCardNo and tvBtn, in that order, and throws naming the first
 * one it cannot find. The container and the bank image are checked but not stored.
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
import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeTextView;

public final class UiActivityChangeBindBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBankCardNo;

  @NonNull
  public final ShapeTextView tvBtn;

  /**
   * Parameter order follows bind's lookup order. addAccountContainer and imgBank arrive here only
   * to be dropped.
   */
  private UiActivityChangeBindBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout addAccountContainer, @NonNull ImageView imgBank,
      @NonNull TextView tvBankCardNo, @NonNull ShapeTextView tvBtn) {
    this.rootView = rootView;
    this.tvBankCardNo = tvBankCardNo;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityChangeBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityChangeBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_change_bind_bank_card, parent, false);
    // When attachToParent is true, parent cannot be null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityChangeBindBankCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id name also appears in the bind bank card layout. Both use the same R class, so they
      // share one int value; here the view is required but unused after the check.
      id = R.id.addAccountContainer;
      ShapeConstraintLayout addAccountContainer = rootView.findViewById(id);
      if (addAccountContainer == null) {
        break missingId;
      }

      id = R.id.imgBank;
      ImageView imgBank = rootView.findViewById(id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.tvBankCardNo;
      TextView tvBankCardNo = rootView.findViewById(id);
      if (tvBankCardNo == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      // The view under this id must be a ShapeTextView or a subclass, or the assignment throws
      // ClassCastException before any null check runs.
      ShapeTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      return new UiActivityChangeBindBankCardBinding((ConstraintLayout) rootView,
          addAccountContainer, imgBank, tvBankCardNo, tvBtn);
    }
    // Reached only when a lookup returned null, so id names that view's resource in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
