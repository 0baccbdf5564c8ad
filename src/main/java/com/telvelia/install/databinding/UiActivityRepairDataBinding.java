/*
 * Binds the repair-data layout and exposes its SelectOrPreviewPicView and submit ShapeTextView as
 * typed fields. Callers get an instance from an inflate overload, which inflates the layout and
 * then calls bind, or from bind on an existing view. bind requires the picker, submit and tip
 * views to exist under the root before it builds the object.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;
import com.telvelia.common.ui.SelectOrPreviewPicView;

public final class UiActivityRepairDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SelectOrPreviewPicView selectPicView;

  @NonNull
  public final ShapeTextView submit;

  private UiActivityRepairDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectOrPreviewPicView selectPicView, @NonNull ShapeTextView submit,
      @NonNull TextView tip) {
    this.root = rootView;
    this.selectPicView = selectPicView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UiActivityRepairDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityRepairDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent. addView
    // below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_activity_repair_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityRepairDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.selectPicView;
      SelectOrPreviewPicView selectPicView = rootView.findViewById(id);
      if (selectPicView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvTip;
      // findViewById's result is cast to the declared type on assignment. A view with this ID that
      // is not a TextView therefore throws ClassCastException instead of taking the missing-view
      // path.
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new UiActivityRepairDataBinding((ConstraintLayout) rootView, selectPicView, submit,
          tip);
    }
    // If selectPicView is found but tvSubmit is not, id still holds R.id.tvSubmit, and tvTip is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
