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
import com.jalnedor.widget.shape.ShapeTextView;

/**
 * View holder for item_goods_info, holding the content text, the record button and a divider.
 */
public final class ItemGoodsInfoBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView goodsContentText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView recordButton;

    private ItemGoodsInfoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ShapeTextView shapeTextView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.goodsContentText = textView;
        this.recordButton = shapeTextView;
        this.divider = view;
    }

    @NonNull
    public static ItemGoodsInfoBinding bind(@NonNull View view) {
        // The order is tvGoodsContent, tvRecord, viewDivider1. id tracks the current lookup so the
        // exception names the first missing view.
        int id = R.id.tvGoodsContent;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.tvRecord;
            ShapeTextView shapeTextView = (ShapeTextView) view.findViewById(id);
            if (shapeTextView != null) {
                id = R.id.viewDivider1;
                // Kept as a plain View with no cast, so any widget type under viewDivider1 passes.
                View findViewById = view.findViewById(id);
                if (findViewById != null) {
                    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                    return new ItemGoodsInfoBinding((ConstraintLayout) view, textView, shapeTextView, findViewById);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for LayoutParams only. Attaching happens below, and z true requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_goods_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
