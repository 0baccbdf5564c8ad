/*
 * Binds the network-error layout the same way. Both inflate overloads end in bind, which needs a
 * tvRefresh view and a ConstraintLayout root. When attachToParent is true the root is added to
 * parent only after a detached inflate, and then it is bound.
 */
package com.telvelia.basearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;

/**
 * View binding for the layout {@code arch_layout_page_loading_net_error}.
 */
public final class ArchLayoutPageLoadingNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvRefresh;

  private ArchLayoutPageLoadingNetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvRefresh) {
    this.rootView = rootView;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchLayoutPageLoadingNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchLayoutPageLoadingNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.arch_layout_page_loading_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchLayoutPageLoadingNetErrorBinding bind(@NonNull View rootView) {
    int id = R.id.tvRefresh;
    ShapeTextView tvRefresh = rootView.findViewById(id);
    // Without tvRefresh, bind throws NullPointerException naming the id's resource entry, so no
    // half-built binding is returned.
    if (tvRefresh == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ArchLayoutPageLoadingNetErrorBinding((ConstraintLayout) rootView, tvRefresh);
  }
}
