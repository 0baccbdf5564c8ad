/*
 * Binds the bus route overlay item: an arrow image and a bus text on a ConstraintLayout root.
 * inflate builds the layout and attaches it only when asked. bind requires imgArrow and then
 * tvBus, and the constructor stores both alongside the root.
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

import com.chuangmi.service.install.R;

public final class ItemBusRouteOverlayBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView busText;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemBusRouteOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow, @NonNull TextView tvBus) {
        this.rootView = rootView;
        this.arrowImage = imgArrow;
        this.busText = tvBus;
    }

    @NonNull
    public static ItemBusRouteOverlayBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. If imgArrow is found but tvBus is not, id equals
        // R.id.tvBus and the message names it.
        int id = R.id.imgArrow;
        ImageView imgArrow = rootView.findViewById(id);
        if (imgArrow != null) {
            id = R.id.tvBus;
            TextView tvBus = rootView.findViewById(id);
            if (tvBus != null) {
                // The root is cast only after both lookups succeed. A root that is not a
                // ConstraintLayout throws ClassCastException here.
                return new ItemBusRouteOverlayBinding((ConstraintLayout) rootView, imgArrow, tvBus);
            }
        }
        // This is reached when either lookup returned null. The resource name of id goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBusRouteOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item has no parent LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBusRouteOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_bus_route_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so its lookups and cast apply only to this
        // item.
        return bind(root);
    }
}
