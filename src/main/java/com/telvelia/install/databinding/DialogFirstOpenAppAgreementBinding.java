/*
 * Binds the views of the first-open agreement dialog layout to typed fields. inflate creates the
 * layout, bind looks up each required child by ID, and the private constructor stores what was
 * found. The lookups run in a fixed order (agree, cancel, content, title), and the first one that
 * returns null ends the chain, so the thrown message names that first missing ID. The root must be
 * a LinearLayout, because bind casts it and any other root type fails with ClassCastException.
 */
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
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * the root it was built from.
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
     * Only the root, the two buttons and the content text are stored. tvTitle must be present for
     * bind to succeed, but this class does not expose it.
     */
    private DialogFirstOpenAppAgreementBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView stvAgree, @NonNull ShapeTextView stvCancel, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.agreeButton = stvAgree;
        this.cancelButton = stvCancel;
        this.contentText = tvContent;
    }

    @NonNull
    public static DialogFirstOpenAppAgreementBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that it still holds the failing ID when control
        // falls through to the throw. For example, if stvCancel is absent, id equals
        // R.id.stvCancel and the message names that resource.
        int id = R.id.stvAgree;
        ShapeTextView stvAgree = rootView.findViewById(id);
        if (stvAgree != null) {
            id = R.id.stvCancel;
            ShapeTextView stvCancel = rootView.findViewById(id);
            if (stvCancel != null) {
                id = R.id.tvContent;
                TextView tvContent = rootView.findViewById(id);
                if (tvContent != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = rootView.findViewById(id);
                    if (tvTitle != null) {
                        return new DialogFirstOpenAppAgreementBinding((LinearLayout) rootView, stvAgree, stvCancel, tvContent, tvTitle);
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null. getResourceName turns the
        // numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFirstOpenAppAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent LayoutParams and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogFirstOpenAppAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params even though attachToRoot is false. Attaching is
        // done separately so bind gets the inflated root, not the parent. When attachToParent is
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_first_open_app_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, so its lookups search only this layout's tree and its
        // cast applies to the root rather than to parent.
        return bind(root);
    }
}
