/*
 * Typed access to the item_tasking layout, a ShapeConstraintLayout row with an action button,
 * order text fields and remark views. inflate builds the tree and ends in bind. bind resolves
 * thirteen child ids in a set order and throws on the first one absent. The root view fills three
 * roles: rootView, the remarkLayout constructor argument and the public contentLayout field.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeTextView;

public final class ItemTaskingBinding implements ViewBinding {
  private final ShapeConstraintLayout rootView;

  public final ShapeTextView btnTaskAction;

  /**
   * Assigned from the remarkLayout parameter, which bind fills with the root, so this field and
   * getRoot() return the same view.
   */
  public final ShapeConstraintLayout contentLayout;

  public final TextView tvOrderAddress;

  public final TextView tvOrderDistance;

  public final TextView tvOrderNumber;

  public final TextView tvOrderPrice;

  public final TextView tvOrderState;

  public final TextView tvOrderTime;

  public final TextView tvRemarkInfo;

  /**
   * bind passes the root twice, as rootView and as remarkLayout.
   */
  private ItemTaskingBinding(ShapeConstraintLayout rootView,
      ShapeTextView btnTaskAction, View divideView,
      ImageView imgLocation, ImageView imgRemark,
      ShapeConstraintLayout remarkLayout, TextView tvOrderAddress,
      TextView tvOrderDistance, TextView tvOrderNumber,
      TextView tvOrderPrice, TextView tvOrderPriceTitle,
      TextView tvOrderState, TextView tvOrderTime,
      TextView tvRemarkIcon, TextView tvRemarkInfo) {
    this.rootView = rootView;
    this.btnTaskAction = btnTaskAction;
    // Takes remarkLayout, so when built by bind contentLayout is the very object held in rootView.
    this.contentLayout = remarkLayout;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderDistance = tvOrderDistance;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvRemarkInfo = tvRemarkInfo;
  }

  @Override
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTaskingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTaskingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; the optional parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_tasking, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTaskingBinding bind(View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so the throw below reports the first absence; e.g. with
    // tvOrderDistance missing but all earlier views present, the message names tvOrderDistance.
    missingId: {
      id = R.id.btnTaskAction;
      ShapeTextView btnTaskAction = rootView.findViewById(id);
      if (btnTaskAction == null) {
        break missingId;
      }

      id = R.id.divideView;
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgRemark;
      ImageView imgRemark = rootView.findViewById(id);
      if (imgRemark == null) {
        break missingId;
      }

      // The root view itself fills the layout parameter.
      ShapeConstraintLayout remarkLayout = (ShapeConstraintLayout) rootView;

      // If the root is not a ShapeConstraintLayout, the cast just above throws ClassCastException
      // before these lookups and skips the missing-view message.
      id = R.id.tvOrderAddress;
      TextView tvOrderAddress = rootView.findViewById(id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderDistance;
      TextView tvOrderDistance = rootView.findViewById(id);
      if (tvOrderDistance == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceTitle;
      TextView tvOrderPriceTitle = rootView.findViewById(id);
      if (tvOrderPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvRemarkIcon;
      TextView tvRemarkIcon = rootView.findViewById(id);
      if (tvRemarkIcon == null) {
        break missingId;
      }

      id = R.id.tvRemarkInfo;
      TextView tvRemarkInfo = rootView.findViewById(id);
      if (tvRemarkInfo == null) {
        break missingId;
      }

      // remarkLayout is passed in both the first and the sixth position.
      return new ItemTaskingBinding(remarkLayout, btnTaskAction, divideView,
          imgLocation, imgRemark, remarkLayout, tvOrderAddress,
          tvOrderDistance, tvOrderNumber, tvOrderPrice, tvOrderPriceTitle, tvOrderState,
          tvOrderTime, tvRemarkIcon, tvRemarkInfo);
    }
    // Reached only through a break; every successful path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
