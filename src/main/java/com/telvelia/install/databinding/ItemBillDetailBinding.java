/*
 * Binds the bill detail item layout, exposing a fee text and a type text on top of its
 * ConstraintLayout root. bind casts the root first, then looks up tvCostFee and tvCostType in that
 * order and throws naming the first one that is missing. inflate creates the layout and passes its
 * root to bind.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

public final class ItemBillDetailBinding implements ViewBinding {

    @NonNull
    public final TextView feeText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView typeText;

    /**
     * rootLayout receives the same object as rootView and is not stored separately. tvCostFee
     * becomes feeText and tvCostType becomes typeText.
     */
    private ItemBillDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvCostFee, @NonNull TextView tvCostType) {
        this.rootView = rootView;
        this.feeText = tvCostFee;
        this.typeText = tvCostType;
    }

    @NonNull
    public static ItemBillDetailBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when both text views are present.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id holds R.id.tvCostFee until that lookup succeeds and then R.id.tvCostType, so the
        // throw names whichever lookup failed first.
        int id = R.id.tvCostFee;
        TextView tvCostFee = rootView.findViewById(id);
        if (tvCostFee != null) {
            id = R.id.tvCostType;
            TextView tvCostType = rootView.findViewById(id);
            if (tvCostType != null) {
                return new ItemBillDetailBinding(rootLayout, rootLayout, tvCostFee, tvCostType);
            }
        }
        // This is reached only when a lookup returned null. The message carries the resource name
        // of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the item gets no parent LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_bill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root rather than parent, so the cast and lookups apply to
        // this item alone.
        return bind(root);
    }
}
