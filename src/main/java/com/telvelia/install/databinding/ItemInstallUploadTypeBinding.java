/*
 * Binds the upload type item layout: a title text and a RecyclerView of choices on a
 * ConstraintLayout root. bind finds rvChoice and then tvTitle, throwing with the name of the first
 * missing ID, and inflate hands the new root to bind. The RecyclerView is only located here. This
 * class sets no adapter or layout manager on it.
 */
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

public final class ItemInstallUploadTypeBinding implements ViewBinding {

    @NonNull
    public final RecyclerView choiceList;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    private ItemInstallUploadTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvChoice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.choiceList = rvChoice;
        this.titleText = tvTitle;
    }

    @NonNull
    public static ItemInstallUploadTypeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. If rvChoice exists but tvTitle does not, the message
        // names tvTitle.
        int id = R.id.rvChoice;
        RecyclerView rvChoice = rootView.findViewById(id);
        if (rvChoice != null) {
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle != null) {
                // The cast happens after both lookups succeed. A root of another type fails here
                // with ClassCastException.
                return new ItemInstallUploadTypeBinding((ConstraintLayout) rootView, rvChoice, tvTitle);
            }
        }
        // This is reached when either lookup returned null. getResourceName supplies the name of
        // id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemInstallUploadTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the item gets no parent LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemInstallUploadTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_install_upload_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, so a RecyclerView or title found elsewhere in parent
        // cannot satisfy its lookups.
        return bind(root);
    }
}
