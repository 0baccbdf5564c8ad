/*
 * Binds ui_view_select_measure_data, a ConstraintLayout row with a title TextView and a Spinner,
 * and exposes both alongside the root. bind checks spSelect, tvTitle and viewDivider in that order
 * and throws NullPointerException naming the first missing one. All three IDs must exist in the
 * layout for an instance to be built.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

public final class UiViewSelectMeasureDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spSelect;

  @NonNull
  public final TextView tvTitle;

  private UiViewSelectMeasureDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner spSelect, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.spSelect = spSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewSelectMeasureDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiViewSelectMeasureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ui_view_select_measure_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiViewSelectMeasureDataBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, so the exception after the block reports the first view
    // that was not found.
    missingId: {
      id = R.id.spSelect;
      Spinner spSelect = rootView.findViewById(id);
      if (spSelect == null) {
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

      // A layout root other than ConstraintLayout makes this cast throw ClassCastException.
      return new UiViewSelectMeasureDataBinding((ConstraintLayout) rootView, spSelect, tvTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
