/*
 * Binds the item_task_filter layout, a ConstraintLayout row holding a RecyclerView and a TextView,
 * to typed fields. inflate builds the tree and always ends in bind. bind looks up both children by
 * id and either returns a fully populated binding or throws, naming the first absent id.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

public final class ItemTaskFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The binding only finds this list; it sets no adapter or layout manager on it.
   */
  public final RecyclerView rvType;

  public final TextView tvFilterType;

  private ItemTaskFilterBinding(ConstraintLayout rootView,
      RecyclerView rvType, TextView tvFilterType) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.tvFilterType = tvFilterType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTaskFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTaskFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a parent supply layout params without adding the view; the next step
    // adds it only when asked.
    View root = inflater.inflate(R.layout.item_task_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTaskFilterBinding bind(View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // rvType is checked before tvFilterType, so if both are missing the error names rvType.
    missingId: {
      id = R.id.rvType;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tvFilterType;
      TextView tvFilterType = rootView.findViewById(id);
      if (tvFilterType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups succeeded.
      return new ItemTaskFilterBinding((ConstraintLayout) rootView, rvType, tvFilterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
