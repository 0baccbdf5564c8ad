/*
 * Binds the goods info item layout: a content text, a record ShapeTextView and a divider view on a
 * ConstraintLayout root. bind checks tvGoodsContent, tvRecord and viewDivider1 in that order and
 * throws naming the first missing ID. inflate passes the freshly inflated root to bind. Every view
 * that bind looks up is kept in a field.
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
import com.jalnedor.widget.shape.ShapeTextView;

public final class ItemGoodsInfoBinding implements ViewBinding {

    /**
     * divider is typed as a plain View, so a view of any type with ID viewDivider1 satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView goodsContentText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * recordButton is the view with ID tvRecord.
     */
    @NonNull
    public final ShapeTextView recordButton;

    private ItemGoodsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGoodsContent, @NonNull ShapeTextView tvRecord, @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.goodsContentText = tvGoodsContent;
        this.recordButton = tvRecord;
        this.divider = viewDivider1;
    }

    @NonNull
    public static ItemGoodsInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. With tvGoodsContent and tvRecord present but
        // viewDivider1 absent, the exception names viewDivider1.
        int id = R.id.tvGoodsContent;
        TextView tvGoodsContent = rootView.findViewById(id);
        if (tvGoodsContent != null) {
            id = R.id.tvRecord;
            ShapeTextView tvRecord = rootView.findViewById(id);
            if (tvRecord != null) {
                id = R.id.viewDivider1;
                View viewDivider1 = rootView.findViewById(id);
                if (viewDivider1 != null) {
                    // The cast comes after all three lookups, so a root that is not a
                    // ConstraintLayout fails here with ClassCastException.
                    return new ItemGoodsInfoBinding((ConstraintLayout) rootView, tvGoodsContent, tvRecord, viewDivider1);
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns id into the
        // message's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the item is inflated with no parent LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only the inflated item, never the parent's other children.
        return bind(root);
    }
}
