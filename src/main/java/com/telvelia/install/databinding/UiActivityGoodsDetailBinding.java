/*
 * Binds the goods detail layout, exposing a RecyclerView for goods information and a
 * SelectOrPreviewPicView. inflate builds R.layout.ui_activity_goods_detail and passes the root to
 * bind. bind requires rvGoodsInfo, then selectPicView, and throws naming the first one absent.
 * Both checked views are kept in fields.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.telvelia.common.ui.SelectOrPreviewPicView;

public final class UiActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is attached here, so the list shows nothing until the caller sets
   * them.
   */
  @NonNull
  public final RecyclerView rvGoodsInfo;

  @NonNull
  public final SelectOrPreviewPicView selectPicView;

  private UiActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGoodsInfo, @NonNull SelectOrPreviewPicView selectPicView) {
    this.rootView = rootView;
    this.rvGoodsInfo = rvGoodsInfo;
    this.selectPicView = selectPicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_goods_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGoodsInfo;
      RecyclerView rvGoodsInfo = rootView.findViewById(id);
      if (rvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.selectPicView;
      SelectOrPreviewPicView selectPicView = rootView.findViewById(id);
      if (selectPicView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after both lookups succeed.
      return new UiActivityGoodsDetailBinding((ConstraintLayout) rootView, rvGoodsInfo,
          selectPicView);
    }
    // For example, if rvGoodsInfo is present but selectPicView is absent, id still holds
    // R.id.selectPicView here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
