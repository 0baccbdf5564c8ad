/*
 * Binds ui_view_input_measure_data, a ConstraintLayout row with a title TextView and a
 * ShapeEditText input, and exposes both alongside the root. bind checks three IDs in order,
 * edtContent, tvTitle and viewDivider, and throws NullPointerException naming the first absent
 * one. The divider must be present too for an instance to be built.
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
import com.jalnedor.widget.shape.ShapeEditText;

public final class UiViewInputMeasureDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText edtContent;

  @NonNull
  public final TextView tvTitle;

  private UiViewInputMeasureDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText edtContent, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewInputMeasureDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewInputMeasureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating with false, so passing true also requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ui_view_input_measure_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewInputMeasureDataBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID of the first view not found, which the message below reports by
    // resource name.
    missingId: {
      id = R.id.edtContent;
      ShapeEditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new UiViewInputMeasureDataBinding((ConstraintLayout) rootView, edtContent, tvTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
