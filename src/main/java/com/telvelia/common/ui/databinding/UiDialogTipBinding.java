/*
 * View binding for the tip dialog layout that exposes confirm, message and title text views. Both
 * inflate overloads end in bind, which runs four lookups in a fixed order, divider included, and
 * builds the binding only when all succeed. The first missing view is named in a
 * NullPointerException, and the root must be a ShapeConstraintLayout.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiDialogTipBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout root;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleView;

    private UiDialogTipBinding(@NonNull ShapeConstraintLayout rootView,
                               @NonNull TextView confirmView, @NonNull TextView messageView, @NonNull TextView titleView,

                               @NonNull View separatorView) {

        this.root = rootView;

        this.confirmView = confirmView;

        this.messageView = messageView;

        this.titleView = titleView;

    }

    @Override

    @NonNull

    public ShapeConstraintLayout getRoot() {

        return root;

    }

    @NonNull

    public static UiDialogTipBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static UiDialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflates without attaching so the parent only supplies layout params; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.uiDialogTip, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static UiDialogTipBinding bind(@NonNull View rootView) {

        int id;

        // A failed lookup breaks out of this block with id still naming that view, skipping
        // construction.
        missingId:
        {

            id = ViewIds.tipTitle;

            // confirmView is whichever view carries the ID tipTitle.
            TextView confirmView = rootView.findViewById(id);

            if (confirmView == null) {

                break missingId;

            }

            id = ViewIds.contentText;

            TextView messageView = rootView.findViewById(id);

            if (messageView == null) {

                break missingId;

            }

            id = ViewIds.titleText;

            TextView titleView = rootView.findViewById(id);

            if (titleView == null) {

                break missingId;

            }

            // A divider view must exist for bind to succeed, like the three text views.
            id = ViewIds.divider;

            View separatorView = rootView.findViewById(id);

            if (separatorView == null) {

                break missingId;

            }

            return new UiDialogTipBinding((ShapeConstraintLayout) rootView,

                    confirmView, messageView, titleView, separatorView);

        }

        // The message ends with the full package:type/entry name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
