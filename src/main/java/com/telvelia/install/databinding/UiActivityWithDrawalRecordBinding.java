/*
 * Binds the ui_activity_with_drawal_record layout, whose root is itself a SmartRefreshLayout
 * holding a loading view and a RecyclerView. The inflate overloads hand the freshly inflated root
 * to bind. bind looks up the two children by ID and throws a NullPointerException naming the first
 * one missing.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.loading.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the layout {@code ui_activity_with_drawal_record}.
 */
public final class UiActivityWithDrawalRecordBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The same object as rootView, because bind casts the root instead of finding this view by ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private UiActivityWithDrawalRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull PageLoadingView pageLoadingView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pageLoadingView = pageLoadingView;
    this.rvList = rvList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityWithDrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityWithDrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind casts; attaching is done separately
    // below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ui_activity_with_drawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityWithDrawalRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageLoadingView;
      PageLoadingView pageLoadingView = rootView.findViewById(id);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // There is no lookup or missing-ID check for this view, so a root of another type fails with
      // ClassCastException instead of the NullPointerException below.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new UiActivityWithDrawalRecordBinding((SmartRefreshLayout) rootView, pageLoadingView,
          rvList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
