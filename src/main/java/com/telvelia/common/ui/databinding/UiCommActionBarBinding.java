/*
 * View binding for the action bar layout that exposes its container, image, title and divider
 * views as final fields. Both inflate overloads end in bind, which looks up each child by ID in a
 * fixed order and builds the binding only when all four exist. A missing view raises a
 * NullPointerException that names its resource, and the root must be a FrameLayout.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiCommActionBarBinding implements ViewBinding {

    @NonNull

    private final FrameLayout root;

    @NonNull

    public final FrameLayout container;

    @NonNull

    public final ImageView image;

    @NonNull

    public final TextView title;

    @NonNull

    public final View divider;

    private UiCommActionBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,

                                   @NonNull ImageView image, @NonNull TextView title, @NonNull View divider) {

        this.root = rootView;

        this.container = container;

        this.image = image;

        this.title = title;

        this.divider = divider;

    }

    @Override

    @NonNull

    public FrameLayout getRoot() {

        return root;

    }

    @NonNull

    public static UiCommActionBarBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static UiCommActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflates with attachToParent false so the parent only supplies layout params, then adds
        // the view itself if asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.uiCommActionBar, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static UiCommActionBarBinding bind(@NonNull View rootView) {

        // id holds the ID of the lookup in progress, so after a break it names the view that was
        // not found.
        int id;

        missingId:
        {

            id = ViewIds.actionBarContainer;

            FrameLayout container = rootView.findViewById(id);

            if (container == null) {

                break missingId;

            }

            id = ViewIds.ivActionBar;

            ImageView image = rootView.findViewById(id);

            if (image == null) {

                break missingId;

            }

            id = ViewIds.titleText;

            TextView title = rootView.findViewById(id);

            if (title == null) {

                break missingId;

            }

            id = ViewIds.actionBarDivider;

            View divider = rootView.findViewById(id);

            if (divider == null) {

                break missingId;

            }

            // The cast expects the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new UiCommActionBarBinding((FrameLayout) rootView, container, image,

                    title, divider);

        }

        // getResourceName gives the full package:type/entry name of the missing ID for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
