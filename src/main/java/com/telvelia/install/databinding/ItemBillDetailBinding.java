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

/**
 * View holder for item_bill_detail, holding the fee and cost-type texts.
 */
public final class ItemBillDetailBinding implements ViewBinding {

    @NonNull
    public final TextView feeText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView typeText;

    /**
     * Arguments: the root, the same root again, tvCostFee as feeText, then tvCostType as typeText.
     */
    private ItemBillDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.feeText = textView;
        this.typeText = textView2;
    }

    @NonNull
    public static ItemBillDetailBinding bind(@NonNull View view) {
        // Casting before any lookup means a root that is not a ConstraintLayout fails with
        // ClassCastException before any ID is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is set before each lookup so the exception names the first missing view.
        int id = R.id.tvCostFee;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.tvCostType;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                return new ItemBillDetailBinding(constraintLayout, constraintLayout, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBillDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBillDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for LayoutParams only. Attaching happens below, and z true requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_bill_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
