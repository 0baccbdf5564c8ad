/*
 * Binds the layout ui_activity_raw_message. inflate creates the tree and passes it to bind, which
 * looks up three child IDs in order and constructs the binding only when all are present. Callers
 * get the two ConstraintLayout containers, the tvCancelAccount text view and the root through
 * getRoot().
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;

public final class UiActivityRawMessageBinding implements ViewBinding {
    /**
     * agreementContainer and policyContainer are ConstraintLayout children found by ID, separate
     * from root.
     */
    public final ConstraintLayout agreementContainer;
    public final ConstraintLayout policyContainer;
    private final ConstraintLayout root;
    public final ShapeTextView tvCancelAccount;

    private UiActivityRawMessageBinding(ConstraintLayout root, ConstraintLayout agreementContainer, ConstraintLayout policyContainer, ShapeTextView tvCancelAccount) {
        this.root = root;
        this.agreementContainer = agreementContainer;
        this.policyContainer = policyContainer;
        this.tvCancelAccount = tvCancelAccount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static UiActivityRawMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view. It is added to parent afterwards only if
     * attachToParent is true, which then requires a non-null parent.
     */
    public static UiActivityRawMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_raw_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UiActivityRawMessageBinding bind(View rootView) {
        // id records the ID being looked up, so the final exception names the first missing view.
        int id = R.id.agreementContainer;
        // The typed assignment casts the generic findViewById result, so a view of another class
        // here throws ClassCastException.
        ConstraintLayout agreementContainer = rootView.findViewById(R.id.agreementContainer);
        if (agreementContainer != null) {
            id = R.id.policyContainer;
            ConstraintLayout policyContainer = rootView.findViewById(R.id.policyContainer);
            if (policyContainer != null) {
                id = R.id.tvCancelAccount;
                ShapeTextView tvCancelAccount = rootView.findViewById(R.id.tvCancelAccount);
                if (tvCancelAccount != null) {
                    // Reached only with all three children found. rootView must be a
                    // ConstraintLayout for the cast to succeed.
                    return new UiActivityRawMessageBinding((ConstraintLayout) rootView, agreementContainer, policyContainer, tvCancelAccount);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
