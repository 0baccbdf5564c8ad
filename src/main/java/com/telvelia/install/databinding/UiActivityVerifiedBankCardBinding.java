/*
 * Binds the bank card verification form. Ten views under a ConstraintLayout root are required, and
 * the binding exposes the bind button and four ShapeEditText inputs. inflate runs bind on the
 * inflated root. bind checks each ID in a fixed order and throws for the first one missing.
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

/**
 * All fields are final and set once. The five TextViews checked by bind are not stored, so a
 * caller cannot reach them through this object.
 */
public final class UiActivityVerifiedBankCardBinding implements ViewBinding {
    public final Button btnBindBankCard;
    public final ShapeEditText edtBankCardNumber;
    public final ShapeEditText edtBankPreMobile;
    public final ShapeEditText edtVerifiedName;
    public final ShapeEditText edtVerifiedNumber;
    /**
     * Must be a ConstraintLayout, since bind casts the passed root to that type.
     */
    private final ConstraintLayout rootView;

    /**
     * Private; only bind calls it, after confirming that all ten looked-up views are non-null.
     * rootView is already known non-null, since bind dereferenced it.
     */
    private UiActivityVerifiedBankCardBinding(ConstraintLayout rootView, Button btnBindBankCard, ShapeEditText edtBankCardNumber, ShapeEditText edtBankPreMobile, ShapeEditText edtVerifiedName, ShapeEditText edtVerifiedNumber, TextView tvBankCardNumber, TextView tvBankPreMobile, TextView tvCareTitle, TextView tvVerifiedName, TextView tvVerifiedNumber) {
        this.rootView = rootView;
        this.btnBindBankCard = btnBindBankCard;
        this.edtBankCardNumber = edtBankCardNumber;
        this.edtBankPreMobile = edtBankPreMobile;
        this.edtVerifiedName = edtVerifiedName;
        this.edtVerifiedNumber = edtVerifiedNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static UiActivityVerifiedBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching, so its return value is the layout root bind
     * expects. A given parent still shapes the root's layout params. A null parent with
     * attachToParent true throws at addView.
     */
    public static UiActivityVerifiedBankCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_verified_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UiActivityVerifiedBankCardBinding bind(View rootView) {
        int id = R.id.btnBindBankCard;
        // Each findViewById here names its R.id constant directly, and id is kept in step only so
        // the exception can report the missing view. When changing a lookup, update both together,
        // or the message will name the wrong view.
        Button btnBindBankCard = rootView.findViewById(R.id.btnBindBankCard);
        if (btnBindBankCard != null) {
            id = R.id.edtBankCardNumber;
            ShapeEditText edtBankCardNumber = rootView.findViewById(R.id.edtBankCardNumber);
            if (edtBankCardNumber != null) {
                id = R.id.edtBankPreMobile;
                ShapeEditText edtBankPreMobile = rootView.findViewById(R.id.edtBankPreMobile);
                if (edtBankPreMobile != null) {
                    id = R.id.edtVerifiedName;
                    ShapeEditText edtVerifiedName = rootView.findViewById(R.id.edtVerifiedName);
                    if (edtVerifiedName != null) {
                        id = R.id.edtVerifiedNumber;
                        ShapeEditText edtVerifiedNumber = rootView.findViewById(R.id.edtVerifiedNumber);
                        if (edtVerifiedNumber != null) {
                            // Example: the button and all four inputs are found but
                            // tvBankCardNumber is absent. id is R.id.tvBankCardNumber when its
                            // null check fails, and that name ends the exception message.
                            id = R.id.tvBankCardNumber;
                            TextView tvBankCardNumber = rootView.findViewById(R.id.tvBankCardNumber);
                            if (tvBankCardNumber != null) {
                                id = R.id.tvBankPreMobile;
                                TextView tvBankPreMobile = rootView.findViewById(R.id.tvBankPreMobile);
                                if (tvBankPreMobile != null) {
                                    id = R.id.tvCareTitle;
                                    TextView tvCareTitle = rootView.findViewById(R.id.tvCareTitle);
                                    if (tvCareTitle != null) {
                                        id = R.id.tvVerifiedName;
                                        TextView tvVerifiedName = rootView.findViewById(R.id.tvVerifiedName);
                                        if (tvVerifiedName != null) {
                                            id = R.id.tvVerifiedNumber;
                                            TextView tvVerifiedNumber = rootView.findViewById(R.id.tvVerifiedNumber);
                                            if (tvVerifiedNumber != null) {
                                                // The cast comes after all ten lookups. A root of
                                                // another type with every ID present gives a
                                                // ClassCastException.
                                                return new UiActivityVerifiedBankCardBinding((ConstraintLayout) rootView, btnBindBankCard, edtBankCardNumber, edtBankPreMobile, edtVerifiedName, edtVerifiedNumber, tvBankCardNumber, tvBankPreMobile, tvCareTitle, tvVerifiedName, tvVerifiedNumber);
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
        // Only the first missing ID in lookup order is reported. Later missing views surface one
        // run at a time as each earlier one is restored.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
