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

/**
 * View holder for item_measure_data_slect_spinner_dropdown, holding a selected-state image and a
 * title.
 */
public final class ItemMeasureDataSlectSpinnerDropdownBinding implements ViewBinding {

    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView selectedImage;

    @NonNull
    public final TextView titleText;

    private ItemMeasureDataSlectSpinnerDropdownBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.layout = relativeLayout2;
        this.selectedImage = imageView;
        this.titleText = textView;
    }

    @NonNull
    public static ItemMeasureDataSlectSpinnerDropdownBinding bind(@NonNull View view) {
        // Casting before any lookup means a root that is not a RelativeLayout fails with
        // ClassCastException before any ID is checked.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // imgSelected is checked before tvTitle. id tracks which lookup failed, so the exception
        // names that view.
        int id = R.id.imgSelected;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.tvTitle;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new ItemMeasureDataSlectSpinnerDropdownBinding(relativeLayout, relativeLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMeasureDataSlectSpinnerDropdownBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_* attributes have nothing to build LayoutParams from.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMeasureDataSlectSpinnerDropdownBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for LayoutParams only. Attaching happens below, and z true requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_measure_data_slect_spinner_dropdown, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
