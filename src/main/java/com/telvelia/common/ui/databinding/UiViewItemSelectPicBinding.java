/*
 * Binds a layout whose root is itself a RecyclerView, so there are no children to look up, and the
 * root and recyclerView fields refer to the same object. inflate creates it detached and attaches
 * it only when asked.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.telvelia.common.ui.LayoutIds;

import java.util.Objects;

public final class UiViewItemSelectPicBinding implements ViewBinding {

    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private UiViewItemSelectPicBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static UiViewItemSelectPicBinding bind(View view) {
        // A null view fails here with the message rootView. A non-null root that is not a
        // RecyclerView fails at the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        RecyclerView recyclerView = (RecyclerView) view;
        return new UiViewItemSelectPicBinding(recyclerView, recyclerView);
    }

    public static UiViewItemSelectPicBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static UiViewItemSelectPicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.ui_view_item_select_pic, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
