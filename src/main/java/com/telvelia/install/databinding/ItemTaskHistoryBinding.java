/*
 * Gives typed access to the item_task_history layout, whose root is a ShapeConstraintLayout
 * holding an action button, order text fields and remark views. inflate creates the tree and hands
 * it to bind. bind checks twelve child ids in a fixed order and throws on the first one absent.
 * The public fields are the root, the button and six text views.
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

public final class ItemTaskHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same object it also passes as remarkLayout.
   */
  private final ShapeConstraintLayout rootView;

  public final ShapeTextView btnTaskAction;

  public final TextView tvOrderAddress;

  public final TextView tvOrderNumber;

  public final TextView tvOrderPrice;

  public final TextView tvOrderState;

  public final TextView tvOrderTime;

  public final TextView tvRemarkInfo;

  /**
   * rootView and remarkLayout arrive as the same instance, because bind passes remarkLayout in
   * both positions.
   */
  private ItemTaskHistoryBinding(ShapeConstraintLayout rootView,
      ShapeTextView btnTaskAction, View divideView,
      ImageView imgLocation, ImageView imgRemark,
      ShapeConstraintLayout remarkLayout, TextView tvOrderAddress,
      TextView tvOrderNumber, TextView tvOrderPrice,
      TextView tvOrderPriceTitle, TextView tvOrderState,
      TextView tvOrderTime, TextView tvRemarkIcon,
      TextView tvRemarkInfo) {
    this.rootView = rootView;
    this.btnTaskAction = btnTaskAction;
    this.tvOrderAddress = tvOrderAddress;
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

  public static ItemTaskHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTaskHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with false the inflater never adds the view
    // itself.
    View root = inflater.inflate(R.layout.item_task_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTaskHistoryBinding bind(View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each lookup overwrites id before its null check, so at the throw id names exactly the first
    // missing view; e.g. a layout lacking both imgRemark and tvRemarkInfo reports imgRemark, which
    // is checked earlier.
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

      // Unlike the lookups, the cast just above cannot break out: a root that is not a
      // ShapeConstraintLayout throws ClassCastException instead of the missing-view error.
      id = R.id.tvOrderAddress;
      TextView tvOrderAddress = rootView.findViewById(id);
      if (tvOrderAddress == null) {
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

      // remarkLayout fills both the root slot and the remark layout slot, so getRoot returns that
      // same view.
      return new ItemTaskHistoryBinding(remarkLayout, btnTaskAction, divideView,
          imgLocation, imgRemark, remarkLayout, tvOrderAddress, tvOrderNumber,
          tvOrderPrice, tvOrderPriceTitle, tvOrderState, tvOrderTime, tvRemarkIcon, tvRemarkInfo);
    }
    // Only a break reaches this point; every successful pass returns from inside the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
