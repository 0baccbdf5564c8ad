package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeConstraintLayout;

/**
 * View holder for item_bank_card that exposes only its root view.
 */
public final class ItemBankCardBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout rootView;

    private ItemBankCardBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull ImageView imageView, @NonNull ShapeConstraintLayout shapeConstraintLayout2, @NonNull TextView textView) {
        this.rootView = shapeConstraintLayout;
    }

    @NonNull
    public static ItemBankCardBinding bind(@NonNull View view) {
        int id = R.id.imgBankCard;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            // The root is cast only after imgBankCard is found, so a missing image is reported
            // before a wrong root type.
            ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) view;
            int accountId = R.id.tvBankCardAccount;
            TextView textView = (TextView) view.findViewById(accountId);
            if (textView != null) {
                // The root is passed twice, as the root and as the second layout argument.
                return new ItemBankCardBinding(shapeConstraintLayout, imageView, shapeConstraintLayout, textView);
            }
            // Switches id so the exception names tvBankCardAccount, not imgBankCard.
            id = accountId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for LayoutParams only. Attaching happens below, and z true requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_bank_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
