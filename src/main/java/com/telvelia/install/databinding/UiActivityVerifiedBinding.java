/*
 * Binds the identity verification layout, which has three SelectOrPreviewPicView picture slots,
 * two ShapeEditText inputs and an upload button. bind requires fifteen views under a
 * ConstraintLayout root and checks them in a fixed order. It either returns a binding with every
 * field non-null or throws for the first missing ID. Both inflate overloads run bind on the
 * freshly inflated root.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeEditText;
import com.telvelia.common.ui.SelectOrPreviewPicView;

/**
 * Six views are exposed. The five TextViews and four divider Views passed to the constructor must
 * exist in the layout, but they are not kept.
 */
public final class UiActivityVerifiedBinding implements ViewBinding {
    public final Button btnUploadIdentity;
    public final ShapeEditText edtVerifiedName;
    public final ShapeEditText edtVerifiedNumber;
    /**
     * findViewById's result is cast to SelectOrPreviewPicView on assignment. An ID attached to
     * another view class throws a ClassCastException inside bind.
     */
    public final SelectOrPreviewPicView picBack;
    public final SelectOrPreviewPicView picFront;
    public final SelectOrPreviewPicView picHold;
    /**
     * bind casts the root to this type, so the layout's top element must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Private and reachable only from bind, after all fifteen looked-up views have passed their
     * null checks.
     */
    private UiActivityVerifiedBinding(ConstraintLayout rootView, Button btnUploadIdentity, ShapeEditText edtVerifiedName, ShapeEditText edtVerifiedNumber, SelectOrPreviewPicView picBack, SelectOrPreviewPicView picFront, SelectOrPreviewPicView picHold, TextView tvBack, TextView tvFront, TextView tvHold, TextView tvVerifiedName, TextView tvVerifiedNumber, View viewDivider1, View viewDivider2, View viewDivider3, View viewDivider4) {
        this.rootView = rootView;
        this.btnUploadIdentity = btnUploadIdentity;
        this.edtVerifiedName = edtVerifiedName;
        this.edtVerifiedNumber = edtVerifiedNumber;
        this.picBack = picBack;
        this.picFront = picFront;
        this.picHold = picHold;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached, and the root gets no
     * parent-derived layout params.
     */
    public static UiActivityVerifiedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView throws a
     * NullPointerException.
     */
    public static UiActivityVerifiedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag sent to the inflater is false in every case, so it returns the layout
        // root. The manual attach below keeps the order inflate, attach, bind.
        View root = inflater.inflate(R.layout.ui_activity_verified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup names its R.id constant directly, and id is updated beside it only for the error
     * message, so the two must change together. The constructor runs only at the innermost level,
     * once every check has passed.
     */
    public static UiActivityVerifiedBinding bind(View rootView) {
        int id = R.id.btnUploadIdentity;
        Button btnUploadIdentity = rootView.findViewById(R.id.btnUploadIdentity);
        if (btnUploadIdentity != null) {
            id = R.id.edtVerifiedName;
            ShapeEditText edtVerifiedName = rootView.findViewById(R.id.edtVerifiedName);
            if (edtVerifiedName != null) {
                id = R.id.edtVerifiedNumber;
                ShapeEditText edtVerifiedNumber = rootView.findViewById(R.id.edtVerifiedNumber);
                if (edtVerifiedNumber != null) {
                    id = R.id.picBack;
                    SelectOrPreviewPicView picBack = rootView.findViewById(R.id.picBack);
                    if (picBack != null) {
                        id = R.id.picFront;
                        SelectOrPreviewPicView picFront = rootView.findViewById(R.id.picFront);
                        if (picFront != null) {
                            id = R.id.picHold;
                            SelectOrPreviewPicView picHold = rootView.findViewById(R.id.picHold);
                            if (picHold != null) {
                                // Example: all three picture slots are found but the layout has no
                                // tvBack. id equals R.id.tvBack when the chain falls through, and
                                // the message names tvBack.
                                id = R.id.tvBack;
                                TextView tvBack = rootView.findViewById(R.id.tvBack);
                                if (tvBack != null) {
                                    id = R.id.tvFront;
                                    TextView tvFront = rootView.findViewById(R.id.tvFront);
                                    if (tvFront != null) {
                                        id = R.id.tvHold;
                                        TextView tvHold = rootView.findViewById(R.id.tvHold);
                                        if (tvHold != null) {
                                            id = R.id.tvVerifiedName;
                                            TextView tvVerifiedName = rootView.findViewById(R.id.tvVerifiedName);
                                            if (tvVerifiedName != null) {
                                                id = R.id.tvVerifiedNumber;
                                                TextView tvVerifiedNumber = rootView.findViewById(R.id.tvVerifiedNumber);
                                                if (tvVerifiedNumber != null) {
                                                    // The dividers are plain Views but still required.
                                                    // Deleting any of them from the layout makes bind
                                                    // throw, even though no field refers to it.
                                                    id = R.id.viewDivider1;
                                                    View viewDivider1 = rootView.findViewById(R.id.viewDivider1);
                                                    if (viewDivider1 != null) {
                                                        id = R.id.viewDivider2;
                                                        View viewDivider2 = rootView.findViewById(R.id.viewDivider2);
                                                        if (viewDivider2 != null) {
                                                            id = R.id.viewDivider3;
                                                            View viewDivider3 = rootView.findViewById(R.id.viewDivider3);
                                                            if (viewDivider3 != null) {
                                                                id = R.id.viewDivider4;
                                                                View viewDivider4 = rootView.findViewById(R.id.viewDivider4);
                                                                if (viewDivider4 != null) {
                                                                    // Reached only after all fifteen checks. Casting the
                                                                    // root is the last step, so a wrong root type shows
                                                                    // up as a ClassCastException.
                                                                    return new UiActivityVerifiedBinding((ConstraintLayout) rootView, btnUploadIdentity, edtVerifiedName, edtVerifiedNumber, picBack, picFront, picHold, tvBack, tvFront, tvHold, tvVerifiedName, tvVerifiedNumber, viewDivider1, viewDivider2, viewDivider3, viewDivider4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the ID set last, which is always the first view
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
