/*
 * Binds the ui_dialog_filter_task layout, whose root is a ShapeConstraintLayout holding cancel and
 * inquire buttons and a RecyclerView. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds the three children by ID in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeTextView;

/**
 * View binding for the layout {@code ui_dialog_filter_task}.
 */
public final class UiDialogFilterTaskBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so callers of getRoot get the shape-specific type without
   * casting.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnInquire;

  @NonNull
  public final RecyclerView rvFilter;

  private UiDialogFilterTaskBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnInquire,
      @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInquire = btnInquire;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogFilterTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogFilterTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs to cast. When
    // attachToParent is true, the parent receives the view afterwards and must then be non-null.
    View root = inflater.inflate(R.layout.ui_dialog_filter_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogFilterTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCancel, then btnInquire, then rvFilter; a break stops at the first null with
    // id still set to that view's ID.
    missingId: {
      id = R.id.btnCancel;
      ShapeTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInquire;
      ShapeTextView btnInquire = rootView.findViewById(id);
      if (btnInquire == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
      return new UiDialogFilterTaskBinding((ShapeConstraintLayout) rootView, btnCancel, btnInquire,
          rvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
