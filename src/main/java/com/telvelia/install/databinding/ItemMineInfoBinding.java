/*
 * Holds typed references to the views of the item_mine_info layout so callers can skip repeated
 * lookups. Both inflate overloads build the view tree and end in bind. bind resolves each child by
 * id once, throws with the readable name of the first missing id, and casts the root to
 * ConstraintLayout. Every field is final and set once, in the private constructor.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeView;

public final class ItemMineInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind requires it to be a ConstraintLayout, or its cast throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ShapeView svRedView;

  public final TextView tvMenu;

  public final TextView tvRight;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemMineInfoBinding(ConstraintLayout rootView, ImageView imgEnter,
      ShapeView svRedView, TextView tvMenu, TextView tvRight) {
    this.rootView = rootView;
    this.svRedView = svRedView;
    this.tvMenu = tvMenu;
    this.tvRight = tvRight;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMineInfoBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's own layout_ attributes have no container to
    // turn them into layout params.
    return inflate(inflater, null, false);
  }

  public static ItemMineInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never adds the view; a non-null parent only supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_mine_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMineInfoBinding bind(View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first missing view ends the search; e.g. if imgEnter
    // and svRedView exist but tvMenu does not, id still holds R.id.tvMenu when control reaches the
    // throw.
    missingId: {
      id = R.id.imgEnter;
      ImageView imgEnter = rootView.findViewById(id);
      if (imgEnter == null) {
        break missingId;
      }

      id = R.id.svRedView;
      ShapeView svRedView = rootView.findViewById(id);
      if (svRedView == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new ItemMineInfoBinding((ConstraintLayout) rootView, imgEnter, svRedView, tvMenu,
          tvRight);
    }
    // getResourceName turns the int held in id into its full resource name, ending in id/ and the
    // entry name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
