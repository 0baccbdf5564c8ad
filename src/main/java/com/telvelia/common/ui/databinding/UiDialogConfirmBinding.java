/*
 * View binding for the confirm dialog layout that exposes confirm and cancel buttons plus title
 * and message text views. Both inflate overloads end in bind, which finds the four children in a
 * fixed order and builds the binding only when all are present; the first missing one is named in
 * a NullPointerException. The root view must be a ShapeLinearLayout.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeLinearLayout;
import com.jalnedor.widget.shape.ShapeTextView;
import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiDialogConfirmBinding implements ViewBinding {

    @NonNull

    private final ShapeLinearLayout root;

    @NonNull

    public final ShapeTextView confirmButton;

    @NonNull

    public final ShapeTextView cancelButton;

    @NonNull

    public final TextView titleView;

    @NonNull

    public final TextView messageView;

    private UiDialogConfirmBinding(@NonNull ShapeLinearLayout rootView,

                                  @NonNull ShapeTextView confirmButton, @NonNull ShapeTextView cancelButton,

                                  @NonNull TextView titleView, @NonNull TextView messageView) {

        this.root = rootView;

        this.confirmButton = confirmButton;

        this.cancelButton = cancelButton;

        this.titleView = titleView;

        this.messageView = messageView;

    }

    @Override

    @NonNull

    public ShapeLinearLayout getRoot() {

        return root;

    }

    @NonNull

    public static UiDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static UiDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated detached so the parent only supplies layout params; when attachToParent is true
        // the parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.uiDialogConfirm, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static UiDialogConfirmBinding bind(@NonNull View rootView) {

        // Always set to the ID being looked up, so a break out of the block leaves the missing
        // view's ID here.
        int id;

        missingId:
        {

            id = ViewIds.confirmButton;

            ShapeTextView confirmButton = rootView.findViewById(id);

            if (confirmButton == null) {

                break missingId;

            }

            id = ViewIds.cancelButton;

            ShapeTextView cancelButton = rootView.findViewById(id);

            if (cancelButton == null) {

                break missingId;

            }

            id = ViewIds.titleText;

            TextView titleView = rootView.findViewById(id);

            if (titleView == null) {

                break missingId;

            }

            // messageView comes from the view with ID contentText, while titleView came from
            // titleText.
            id = ViewIds.contentText;

            TextView messageView = rootView.findViewById(id);

            if (messageView == null) {

                break missingId;

            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ShapeLinearLayout.
            return new UiDialogConfirmBinding((ShapeLinearLayout) rootView, confirmButton,

                    cancelButton, titleView, messageView);

        }

        // Turns the numeric ID into its full resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
