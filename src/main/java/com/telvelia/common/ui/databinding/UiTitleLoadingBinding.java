/*
 * Exposes the action bar, content frame and page loading view of a titled loading layout as typed
 * fields. inflate builds the layout detached, optionally adds it to the given parent, and returns
 * bind's result. bind finds fl_content, loading_view and action_bar in that order and throws on
 * the first one absent, naming it by resource name.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.loading.PageLoadingView;
import com.telvelia.common.ui.CommonActionBar;
import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiTitleLoadingBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout flContent;

    public final PageLoadingView loadingView;

    public final CommonActionBar actionBar;

    private UiTitleLoadingBinding(ConstraintLayout rootView, FrameLayout flContent, PageLoadingView loadingView, CommonActionBar actionBar) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.loadingView = loadingView;
        this.actionBar = actionBar;
    }

    public static UiTitleLoadingBinding bind(View view) {
        int id = ViewIds.fl_content;
        FrameLayout flContent = view.findViewById(id);
        if (flContent != null) {
            id = ViewIds.loading_view;
            PageLoadingView loadingView = view.findViewById(id);
            if (loadingView != null) {
                id = ViewIds.action_bar;
                CommonActionBar actionBar = view.findViewById(id);
                if (actionBar != null) {
                    // The root is cast only after all three children are found, so a wrong root
                    // type surfaces as ClassCastException rather than the missing-view error.
                    return new UiTitleLoadingBinding((ConstraintLayout) view, flContent, loadingView, actionBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static UiTitleLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating with attachToRoot false still uses viewGroup for the root's layout params. addView
     * then attaches it, so viewGroup must be non-null when attachToParent is true.
     */
    public static UiTitleLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.ui_title_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
