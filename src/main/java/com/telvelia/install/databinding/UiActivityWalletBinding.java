/*
 * Binds the wallet layout, whose root is a SmartRefreshLayout holding a page loading view and a
 * list. bind requires two IDs. It returns a binding in which rootView and refreshLayout refer to
 * the same object.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.loading.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UiActivityWalletBinding implements ViewBinding {
    public final PageLoadingView pageLoadingView;
    public final RecyclerView rvList;
    private final SmartRefreshLayout rootView;
    /**
     * Same object as rootView, so calls through either reference act on the one layout.
     */
    public final SmartRefreshLayout refreshLayout;

    private UiActivityWalletBinding(SmartRefreshLayout rootView, PageLoadingView pageLoadingView, RecyclerView rvList, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.pageLoadingView = pageLoadingView;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    public static UiActivityWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UiActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only pageLoadingView and rvList are looked up by ID. The refresh layout is taken from the
     * root itself, so the layout's top element must be a SmartRefreshLayout, or the cast throws a
     * ClassCastException.
     */
    public static UiActivityWalletBinding bind(View rootView) {
        int id = R.id.pageLoadingView;
        PageLoadingView pageLoadingView = rootView.findViewById(id);
        if (pageLoadingView != null) {
            id = R.id.rvList;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // the root view is also the refresh layout
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
                return new UiActivityWalletBinding((SmartRefreshLayout) rootView, pageLoadingView, recyclerView, refreshLayout);
            }
        }
        // Names pageLoadingView if that view is missing; otherwise it names rvList.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
