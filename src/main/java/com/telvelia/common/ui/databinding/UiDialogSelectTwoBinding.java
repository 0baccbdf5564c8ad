/*
 * View binding for the two-choice dialog layout that exposes a title text view and left and right
 * buttons. Both inflate overloads end in bind, which runs five lookups in a fixed order, both
 * dividers included, and builds the binding only if all succeed. The first missing view is named
 * in a NullPointerException, and the root must be a ShapeConstraintLayout.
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
import com.jalnedor.widget.shape.ShapeTextView;
import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiDialogSelectTwoBinding implements ViewBinding {

    @NonNull

    private final ShapeConstraintLayout root;

    @NonNull

    public final TextView titleView;

    @NonNull

    public final ShapeTextView leftButton;

    @NonNull

    public final ShapeTextView rightButton;

    private UiDialogSelectTwoBinding(@NonNull ShapeConstraintLayout rootView,

                                     @NonNull TextView titleView, @NonNull ShapeTextView leftButton,

                                     @NonNull ShapeTextView rightButton, @NonNull View separatorView,

                                     @NonNull View secondSeparatorView) {

        this.root = rootView;

        this.titleView = titleView;

        this.leftButton = leftButton;

        this.rightButton = rightButton;

    }

    @Override

    @NonNull

    public ShapeConstraintLayout getRoot() {

        return root;

    }

    @NonNull

    public static UiDialogSelectTwoBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static UiDialogSelectTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated detached so the parent supplies only layout params; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.uiDialogSelectTwo, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static UiDialogSelectTwoBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress, so after a break it identifies the missing view.
        int id;

        missingId:
        {

            id = ViewIds.contentText;

            // titleView is taken from the view with ID contentText.
            TextView titleView = rootView.findViewById(id);

            if (titleView == null) {

                break missingId;

            }

            id = ViewIds.leftButton;

            ShapeTextView leftButton = rootView.findViewById(id);

            if (leftButton == null) {

                break missingId;

            }

            id = ViewIds.rightButton;

            ShapeTextView rightButton = rootView.findViewById(id);

            if (rightButton == null) {

                break missingId;

            }

            id = ViewIds.divider;

            View separatorView = rootView.findViewById(id);

            if (separatorView == null) {

                break missingId;

            }

            // The second divider is required too: if it is absent, bind throws even when the other
            // four views exist.
            id = ViewIds.secondDivider;

            View secondSeparatorView = rootView.findViewById(id);

            if (secondSeparatorView == null) {

                break missingId;

            }

            // The cast expects the layout's root to be a ShapeConstraintLayout and throws
            // ClassCastException otherwise.
            return new UiDialogSelectTwoBinding((ShapeConstraintLayout) rootView, titleView,

                    leftButton, rightButton, separatorView, secondSeparatorView);

        }

        // getResourceName turns the missing ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
