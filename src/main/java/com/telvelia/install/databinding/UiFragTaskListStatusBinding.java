/*
 * Binds the ui_frag_task_list_status layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView list and a page loading view. inflate always ends in bind, which looks up the two
 * child views by ID. If either is absent, bind throws with the missing ID's resource name;
 * otherwise it builds the instance with the root in two fields.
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

public final class UiFragTaskListStatusBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Refers to the same object as the private root, since bind fills it from the root itself rather
   * than from an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private UiFragTaskListStatusBinding(@NonNull SmartRefreshLayout rootView,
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
  public static UiFragTaskListStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragTaskListStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_frag_task_list_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragTaskListStatusBinding bind(@NonNull View rootView) {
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

      // No lookup happens for this field, so a root that is not a SmartRefreshLayout throws
      // ClassCastException here rather than the missing-ID NullPointerException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new UiFragTaskListStatusBinding((SmartRefreshLayout) rootView, pageLoadingView, rvList,
          refreshLayout);
    }
    // id still holds whichever of the two IDs was checked last, so the message names the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
