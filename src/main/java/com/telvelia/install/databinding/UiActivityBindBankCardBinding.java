/*
 * Binds the bank card layout, exposing its root and the add-account container. Both inflate
 * overloads build R.layout.ui_activity_bind_bank_card and hand the root to bind. bind resolves
 * addAccountContainer, then imgAddAccount, and throws naming the first one it cannot find. The
 * image view must be present, but it is dropped after the check.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeConstraintLayout;

public final class UiActivityBindBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child view held in a field. The image that bind checks cannot be reached
   * through this binding.
   */
  @NonNull
  public final ShapeConstraintLayout addAccountContainer;

  /**
   * imgAddAccount is accepted only so that bind can prove it exists, and it is then discarded.
   */
  private UiActivityBindBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout addAccountContainer, @NonNull ImageView imgAddAccount) {
    this.rootView = rootView;
    this.addAccountContainer = addAccountContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_bind_bank_card, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityBindBankCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAccountContainer;
      ShapeConstraintLayout addAccountContainer = rootView.findViewById(id);
      if (addAccountContainer == null) {
        break missingId;
      }

      id = R.id.imgAddAccount;
      ImageView imgAddAccount = rootView.findViewById(id);
      if (imgAddAccount == null) {
        break missingId;
      }

      return new UiActivityBindBankCardBinding((ConstraintLayout) rootView, addAccountContainer,
          imgAddAccount);
    }
    // Runs only after a break. For example, if addAccountContainer is present but imgAddAccount is
    // missing, id holds R.id.imgAddAccount and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
