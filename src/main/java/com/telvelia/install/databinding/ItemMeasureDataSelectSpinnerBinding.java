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
 * View holder for item_measure_data_select_spinner; bind fails unless imgSpinner and tvContent are
 * found.
 */
public final class ItemMeasureDataSelectSpinnerBinding implements ViewBinding {

    @NonNull
    public final TextView contentText;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemMeasureDataSelectSpinnerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.contentText = textView;
    }

    @NonNull
    public static ItemMeasureDataSelectSpinnerBinding bind(@NonNull View view) {
        // imgSpinner is checked before tvContent. id tracks which lookup failed, so the exception
        // names that view.
        int id = R.id.imgSpinner;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.tvContent;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                return new ItemMeasureDataSelectSpinnerBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMeasureDataSelectSpinnerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMeasureDataSelectSpinnerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for LayoutParams only. Attaching happens below, and z true requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_measure_data_select_spinner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
