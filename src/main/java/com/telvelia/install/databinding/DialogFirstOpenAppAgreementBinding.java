package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;

/**
 * View holder for the dialog_first_open_app_agreement layout; every field is set once, in bind,
 * from the inflated tree.
 */
public final class DialogFirstOpenAppAgreementBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView agreeButton;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Arguments follow the lookup order in bind: stvAgree, stvCancel, tvContent, then tvTitle.
     * Both buttons share a type, so swapping them would still compile.
     */
    private DialogFirstOpenAppAgreementBinding(@NonNull LinearLayout linearLayout, @NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.agreeButton = shapeTextView;
        this.cancelButton = shapeTextView2;
        this.contentText = textView;
    }

    @NonNull
    public static DialogFirstOpenAppAgreementBinding bind(@NonNull View view) {
        // id is set before each lookup, so the exception below names the first view missing in
        // this order.
        int id = R.id.stvAgree;
        ShapeTextView shapeTextView = (ShapeTextView) view.findViewById(id);
        if (shapeTextView != null) {
            id = R.id.stvCancel;
            ShapeTextView shapeTextView2 = (ShapeTextView) view.findViewById(id);
            if (shapeTextView2 != null) {
                id = R.id.tvContent;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.tvTitle;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        // Throws ClassCastException if the layout's root is not a LinearLayout.
                        return new DialogFirstOpenAppAgreementBinding((LinearLayout) view, shapeTextView, shapeTextView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFirstOpenAppAgreementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogFirstOpenAppAgreementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent still supplies layout params even though attachToRoot is false. Attaching is
        // done separately so bind gets the inflated root, not the parent. When z is true the
        // parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_first_open_app_agreement, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
