/*
 * Binds a layout with a content text and an image on a ConstraintLayout root. bind requires
 * imgSpinner and then tvContent, throwing with the name of the first missing ID. Only the content
 * text and the root are kept as fields. inflate creates the layout and hands its root to bind.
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

public final class ItemMeasureDataSelectSpinnerBinding implements ViewBinding {

    @NonNull
    public final TextView contentText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * imgSpinner must be found by bind, but the constructor does not store it, so this class does
     * not expose it.
     */
    private ItemMeasureDataSelectSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSpinner, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.contentText = tvContent;
    }

    @NonNull
    public static ItemMeasureDataSelectSpinnerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. With imgSpinner present and tvContent absent, the
        // exception names tvContent.
        int id = R.id.imgSpinner;
        ImageView imgSpinner = rootView.findViewById(id);
        if (imgSpinner != null) {
            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent != null) {
                // The root is cast after both lookups, so a root that is not a ConstraintLayout
                // throws ClassCastException here.
                return new ItemMeasureDataSelectSpinnerBinding((ConstraintLayout) rootView, imgSpinner, tvContent);
            }
        }
        // This is reached only when a lookup returned null. The message carries the resource name
        // of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMeasureDataSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMeasureDataSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_measure_data_select_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind operates on the inflated root, never on parent.
        return bind(root);
    }
}
