/*
 * Binds a layout with a title text and a selection image on a RelativeLayout root, and exposes the
 * root a second time through the layout field. bind casts the root before any lookup, then
 * requires imgSelected and tvTitle in that order, throwing with the name of the first missing ID.
 * inflate creates the layout and hands its root to bind.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

public final class ItemMeasureDataSlectSpinnerDropdownBinding implements ViewBinding {

    /**
     * layout and rootView hold the same RelativeLayout, because bind passes one cast reference for
     * both.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView selectedImage;

    @NonNull
    public final TextView titleText;

    private ItemMeasureDataSlectSpinnerDropdownBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout, @NonNull ImageView imgSelected, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layout = layout;
        this.selectedImage = imgSelected;
        this.titleText = tvTitle;
    }

    @NonNull
    public static ItemMeasureDataSlectSpinnerDropdownBinding bind(@NonNull View rootView) {
        // The cast runs before the lookups, so a root of another type fails with
        // ClassCastException even when both child views exist.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        // id holds R.id.imgSelected until that lookup succeeds and then R.id.tvTitle. If the image
        // is found but the title is not, the message names tvTitle.
        int id = R.id.imgSelected;
        ImageView imgSelected = rootView.findViewById(id);
        if (imgSelected != null) {
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle != null) {
                return new ItemMeasureDataSlectSpinnerDropdownBinding(rootLayout, rootLayout, imgSelected, tvTitle);
            }
        }
        // This is reached when either lookup returned null. getResourceName turns id into the name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMeasureDataSlectSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent LayoutParams and is left detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMeasureDataSlectSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_measure_data_slect_spinner_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, so its cast and lookups apply to this layout alone.
        return bind(root);
    }
}
