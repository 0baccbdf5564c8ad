/*
 * View binding for the password input dialog layout that exposes one CustomerKeyboard child. Both
 * inflate overloads end in bind, which looks up the keyboard by ID and throws a
 * NullPointerException naming the ID if it is absent. The root must be a ShapeConstraintLayout.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.telvelia.common.ui.CustomerKeyboard;
import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiDialogInputPasswordBinding implements ViewBinding {

    @NonNull

    private final ShapeConstraintLayout root;

    @NonNull

    public final CustomerKeyboard keyboard;

    private UiDialogInputPasswordBinding(@NonNull ShapeConstraintLayout rootView,

                                         @NonNull CustomerKeyboard keyboard) {

        this.root = rootView;

        this.keyboard = keyboard;

    }

    @Override

    @NonNull

    public ShapeConstraintLayout getRoot() {

        return root;

    }

    @NonNull

    public static UiDialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static UiDialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated without attaching so layout params come from the parent; attachToParent true
        // then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.uiDialogInputPassword, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static UiDialogInputPasswordBinding bind(@NonNull View rootView) {

        int id;

        missingId:
        {

            id = ViewIds.keyboard;

            // findViewById searches the whole tree under the root, so the keyboard may sit at any
            // depth.
            CustomerKeyboard keyboard = rootView.findViewById(id);

            if (keyboard == null) {

                break missingId;

            }

            // The cast expects the layout's root to be a ShapeConstraintLayout and throws
            // ClassCastException otherwise.
            return new UiDialogInputPasswordBinding((ShapeConstraintLayout) rootView, keyboard);

        }

        // Reached only after a break; getResourceName gives the full name of the keyboard ID.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
