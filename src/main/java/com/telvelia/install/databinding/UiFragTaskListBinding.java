/*
 * Holds typed references to the views of the ui_frag_task_list layout: a ConstraintLayout root
 * with filter, title, tab, pager and loading views. Callers either inflate the layout through
 * inflate, which always goes on to bind, or pass an existing root straight to bind. Both routes
 * end in the private constructor, which is reached only after every lookup succeeds, so each
 * public field is non-null once an instance exists.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.loading.PageLoadingView;
import com.jalnedor.widget.round.RoundedImageView;
import com.google.android.material.tabs.TabLayout;

public final class UiFragTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View filterView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final RoundedImageView imgTitle;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final ViewPager2 vpPager;

  private UiFragTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull View filterView,
      @NonNull ImageView imgFilter, @NonNull RoundedImageView imgTitle,
      @NonNull PageLoadingView loadingView, @NonNull TabLayout tlTab, @NonNull TextView tvTitle,
      @NonNull View viewTitle, @NonNull ViewPager2 vpPager) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.imgFilter = imgFilter;
    this.imgTitle = imgTitle;
    this.loadingView = loadingView;
    this.tlTab = tlTab;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it only supplies layout params, and the
    // root is added by hand afterwards. Passing true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.ui_frag_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragTaskListBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a break leaves the labeled block it names the
    // first missing view in the order checked below.
    int id;
    missingId: {
      id = R.id.filterView;
      View filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      RoundedImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      PageLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tlTab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager2 vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new UiFragTaskListBinding((ConstraintLayout) rootView, filterView, imgFilter, imgTitle,
          loadingView, tlTab, tvTitle, viewTitle, vpPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
