/*
 * Binds the item_task_wait_accept layout, a ShapeConstraintLayout row with accept and deny buttons
 * plus order details such as address, distance, price, state and time. inflate builds the view
 * tree and always finishes in bind. bind resolves twelve child ids in a set order and either
 * returns a binding whose references are all non-null or throws, naming the first absent id. The
 * root is cast directly rather than looked up.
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

public final class ItemTaskWaitAcceptBinding implements ViewBinding {
  /**
   * Taken by casting the view that bind receives; no id lookup is made for it.
   */
  private final ShapeConstraintLayout rootView;

  public final ShapeTextView btnAccept;

  public final ShapeTextView btnDeny;

  public final TextView tvOrderAddress;

  public final TextView tvOrderDistance;

  public final TextView tvOrderNumber;

  public final TextView tvOrderPrice;

  public final TextView tvOrderState;

  public final TextView tvOrderTime;

  public final TextView tvTaskDetail;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemTaskWaitAcceptBinding(ShapeConstraintLayout rootView,
      ShapeTextView btnAccept, ShapeTextView btnDeny,
      View divideView, ImageView imgLocation, TextView tvOrderAddress,
      TextView tvOrderDistance, TextView tvOrderNumber,
      TextView tvOrderPrice, TextView tvOrderPriceTitle,
      TextView tvOrderState, TextView tvOrderTime,
      TextView tvTaskDetail) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDeny = btnDeny;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderDistance = tvOrderDistance;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvTaskDetail = tvTaskDetail;
  }

  @Override
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTaskWaitAcceptBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes have no container to turn
    // them into params.
    return inflate(inflater, null, false);
  }

  public static ItemTaskWaitAcceptBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when a parent is given, it only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_task_wait_accept, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTaskWaitAcceptBinding bind(View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The buttons are checked first; e.g. if btnDeny and tvTaskDetail are both missing, the search
    // stops at btnDeny and the message names it.
    missingId: {
      id = R.id.btnAccept;
      ShapeTextView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      ShapeTextView btnDeny = rootView.findViewById(id);
      if (btnDeny == null) {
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

      id = R.id.tvTaskDetail;
      TextView tvTaskDetail = rootView.findViewById(id);
      if (tvTaskDetail == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root of the wrong type shows up as
      // ClassCastException only once every child has been found.
      return new ItemTaskWaitAcceptBinding((ShapeConstraintLayout) rootView, btnAccept, btnDeny,
          divideView, imgLocation, tvOrderAddress, tvOrderDistance, tvOrderNumber, tvOrderPrice,
          tvOrderPriceTitle, tvOrderState, tvOrderTime, tvTaskDetail);
    }
    // getResourceName resolves the int held in id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
