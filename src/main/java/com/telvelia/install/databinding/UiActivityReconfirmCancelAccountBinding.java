/*
 * Binds the reconfirm-cancel-account layout and gives callers typed access to its root and two
 * ShapeTextView buttons. Both inflate overloads inflate the layout and end in bind, which can also
 * be called on a view the caller already inflated. bind finds each required view by ID under the
 * given root and throws, naming the ID, if any is absent, so every field of a returned binding is
 * non-null.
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
import com.jalnedor.widget.shape.ShapeTextView;

public final class UiActivityReconfirmCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeTextView cancelAccount;

  @NonNull
  public final ShapeTextView thinkAgain;

  private UiActivityReconfirmCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull ShapeTextView cancelAccount,
      @NonNull ShapeTextView thinkAgain) {
    this.root = rootView;
    this.cancelAccount = cancelAccount;
    this.thinkAgain = thinkAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UiActivityReconfirmCancelAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityReconfirmCancelAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root, which bind needs, not
    // the parent. A non-null parent still supplies layout parameters, and attaching, when asked,
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.ui_activity_reconfirm_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityReconfirmCancelAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvCancelAccount;
      ShapeTextView cancelAccount = rootView.findViewById(id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.tvThinkAgain;
      ShapeTextView thinkAgain = rootView.findViewById(id);
      if (thinkAgain == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, and any other root
      // class throws ClassCastException here.
      return new UiActivityReconfirmCancelAccountBinding((ConstraintLayout) rootView, img,
          cancelAccount, thinkAgain);
    }
    // Reached only through a break, so id names the first lookup that failed. With img present but
    // tvCancelAccount absent, the message ends with a name like "<package>:id/tvCancelAccount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
