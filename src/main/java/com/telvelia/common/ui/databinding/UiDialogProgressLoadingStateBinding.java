/*
 * View binding for the loading state dialog layout that exposes an icon, a close image, a progress
 * bar and a message text view. Both inflate overloads end in bind, which looks up those four
 * children in that order and builds the binding only when all are found. The first missing one is
 * reported by resource name in a NullPointerException, and the root must be a ShapeLinearLayout.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeLinearLayout;
import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiDialogProgressLoadingStateBinding implements ViewBinding {

    @NonNull

    private final ShapeLinearLayout root;

    @NonNull

    public final ImageView iconView;

    @NonNull

    public final ImageView closeView;

    @NonNull

    public final ContentLoadingProgressBar progressBar;

    @NonNull

    public final TextView messageView;

    private UiDialogProgressLoadingStateBinding(@NonNull ShapeLinearLayout rootView,

                                                @NonNull ImageView iconView, @NonNull ImageView closeView,

                                                @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView messageView) {

        this.root = rootView;

        this.iconView = iconView;

        this.closeView = closeView;

        this.progressBar = progressBar;

        this.messageView = messageView;

    }

    @Override

    @NonNull

    public ShapeLinearLayout getRoot() {

        return root;

    }

    @NonNull

    public static UiDialogProgressLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static UiDialogProgressLoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflates without attaching so the parent only supplies layout params, then adds the view
        // when asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.uiDialogProgressLoadingState, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static UiDialogProgressLoadingStateBinding bind(@NonNull View rootView) {

        int id;

        // Each failed lookup breaks out of this block with id still set to that lookup's ID, which
        // skips construction and reaches the throw.
        missingId:
        {

            id = ViewIds.ivIcon;

            ImageView iconView = rootView.findViewById(id);

            if (iconView == null) {

                break missingId;

            }

            id = ViewIds.ivClose;

            ImageView closeView = rootView.findViewById(id);

            if (closeView == null) {

                break missingId;

            }

            id = ViewIds.progressBar;

            // The found view must be a ContentLoadingProgressBar; the typed findViewById result is
            // not checked, so another type would fail when first used as one.
            ContentLoadingProgressBar progressBar = rootView.findViewById(id);

            if (progressBar == null) {

                break missingId;

            }

            id = ViewIds.loadingText;

            TextView messageView = rootView.findViewById(id);

            if (messageView == null) {

                break missingId;

            }

            // The cast requires the layout's root to be a ShapeLinearLayout and otherwise throws
            // ClassCastException.
            return new UiDialogProgressLoadingStateBinding((ShapeLinearLayout) rootView,

                    iconView, closeView, progressBar, messageView);

        }

        // The exception message ends with the full resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
