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

import com.chuangmi.service.install.R;

/**
 * View holder for item_bus_route_overlay, holding the arrow image and bus text.
 */
public final class ItemBusRouteOverlayBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView busText;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemBusRouteOverlayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.arrowImage = imageView;
        this.busText = textView;
    }

    @NonNull
    public static ItemBusRouteOverlayBinding bind(@NonNull View view) {
        // imgArrow is checked before tvBus. id tracks which lookup failed, so the exception names
        // that view.
        int id = R.id.imgArrow;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.tvBus;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                return new ItemBusRouteOverlayBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBusRouteOverlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_* attributes have nothing to build LayoutParams from.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBusRouteOverlayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for LayoutParams only. Attaching happens below, and z true requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_bus_route_overlay, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
