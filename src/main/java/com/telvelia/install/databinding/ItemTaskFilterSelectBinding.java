/*
 * Wraps the item_task_filter_select layout, whose root is itself the single ShapeTextView, so no
 * child lookup by id is needed. inflate creates that view and bind checks it for null and casts
 * it.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;

public final class ItemTaskFilterSelectBinding implements ViewBinding {
  private final ShapeTextView rootView;

  /**
   * Same object as rootView, exposed under a descriptive name.
   */
  public final ShapeTextView filterText;

  private ItemTaskFilterSelectBinding(ShapeTextView rootView,
      ShapeTextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  public ShapeTextView getRoot() {
    return rootView;
  }

  public static ItemTaskFilterSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTaskFilterSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_filter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTaskFilterSelectBinding bind(View rootView) {
    // There is no findViewById step to fail, so a null root is rejected here rather than passing
    // through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    ShapeTextView filterText = (ShapeTextView) rootView;

    return new ItemTaskFilterSelectBinding((ShapeTextView) rootView, filterText);
  }
}
