/*
 * View binding for the keyboard layout, which binds no child views and only wraps its LinearLayout
 * root. Both inflate overloads end in bind, which rejects a null root with a NullPointerException
 * and then casts it.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvelia.common.ui.LayoutIds;

public final class UiCustomerKeyboardBinding implements ViewBinding {

    @NonNull

    private final LinearLayout root;

    private UiCustomerKeyboardBinding(@NonNull LinearLayout rootView) {

        this.root = rootView;

    }

    @Override

    @NonNull

    public LinearLayout getRoot() {

        return root;

    }

    @NonNull

    public static UiCustomerKeyboardBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static UiCustomerKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // The view is inflated detached and added by hand afterwards, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.uiCustomerKeyboard, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static UiCustomerKeyboardBinding bind(@NonNull View rootView) {

        // Checked explicitly because the @NonNull annotation is not enforced by Java at run time.
        if (rootView == null) {

            throw new NullPointerException("rootView");

        }

        return new UiCustomerKeyboardBinding((LinearLayout) rootView);

    }

}
