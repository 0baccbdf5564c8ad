/*
 * Binds a list item whose whole layout is a single CheckBox, so the root and the only exposed view
 * are the same object. bind does no child lookups: it only requires a non-null root and casts it.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

import java.util.Objects;

public final class ItemInstallUploadChoiceBinding implements ViewBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    private final CheckBox rootView;

    /**
     * bind passes the same CheckBox for both parameters, so checkBox and getRoot return one view.
     */
    private ItemInstallUploadChoiceBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @NonNull
    public static ItemInstallUploadChoiceBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is attempted.
        Objects.requireNonNull(rootView, "rootView");
        // The layout's root must itself be a CheckBox. Any other view type throws
        // ClassCastException.
        CheckBox checkBox = (CheckBox) rootView;
        return new ItemInstallUploadChoiceBinding(checkBox, checkBox);
    }

    @NonNull
    public static ItemInstallUploadChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the CheckBox gets no parent LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemInstallUploadChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_install_upload_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated CheckBox itself, never parent.
        return bind(root);
    }
}
