/*
 * Binds the ui_activity_with_drawal_success layout, exposing its ConstraintLayout root and one
 * ShapeTextView. bind requires both an image view and that text view to exist under the root. If
 * either is absent, it throws a NullPointerException naming the first missing ID. Both inflate
 * overloads end in bind.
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

/**
 * View binding for the layout {@code ui_activity_with_drawal_success}.
 */
public final class UiActivityWithDrawalSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvBtn;

  /**
   * Only tvBtn is kept as a field; imgSuccess must be present for bind to reach this constructor.
   */
  private UiActivityWithDrawalSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSuccess, @NonNull ShapeTextView tvBtn) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityWithDrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityWithDrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_with_drawal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityWithDrawalSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block reports
    // exactly the view that was absent.
    missingId: {
      id = R.id.imgSuccess;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      ShapeTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and runs only after both lookups succeed.
      return new UiActivityWithDrawalSuccessBinding((ConstraintLayout) rootView, imgSuccess, tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
