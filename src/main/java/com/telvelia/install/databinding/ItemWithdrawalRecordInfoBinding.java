/*
 * Binds the item_withdrawal_record_info layout, a ConstraintLayout row with price, time and title
 * text views. inflate creates the tree and calls bind. bind casts the root once, then checks the
 * three text views in order and throws with the name of the first missing id. Price and time are
 * exposed as fields.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

public final class ItemWithdrawalRecordInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvPrice;

  public final TextView tvTime;

  /**
   * bind passes the same root object as both rootView and recordLayout.
   */
  private ItemWithdrawalRecordInfoBinding(ConstraintLayout rootView,
      ConstraintLayout recordLayout, TextView tvPrice, TextView tvTime,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWithdrawalRecordInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWithdrawalRecordInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdrawal_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWithdrawalRecordInfoBinding bind(View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any id is set, so a wrong root type throws ClassCastException
      // before any lookup; every break comes later, after id is assigned.
      ConstraintLayout recordLayout = (ConstraintLayout) rootView;

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tvTitle is checked last, so it is reported only when tvPrice and tvTime both exist.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWithdrawalRecordInfoBinding((ConstraintLayout) rootView, recordLayout, tvPrice,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
