package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

/**
 * View holder for item_install_upload_type, holding a RecyclerView of choices and a title.
 */
public final class ItemInstallUploadTypeBinding implements ViewBinding {

    @NonNull
    public final RecyclerView choiceList;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    private ItemInstallUploadTypeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.choiceList = recyclerView;
        this.titleText = textView;
    }

    @NonNull
    public static ItemInstallUploadTypeBinding bind(@NonNull View view) {
        // rvChoice is checked before tvTitle. id tracks which lookup failed, so the exception
        // names that view.
        int id = R.id.rvChoice;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.tvTitle;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                return new ItemInstallUploadTypeBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemInstallUploadTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_* attributes have nothing to build LayoutParams from.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemInstallUploadTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for LayoutParams only. Attaching happens below, and z true requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_install_upload_type, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
