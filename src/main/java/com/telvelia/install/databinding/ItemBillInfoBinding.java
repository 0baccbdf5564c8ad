package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;

/**
 * View holder for item_bill_info. bind fails unless imgEnter, tvAddress, tvDate, tvIsArrival,
 * tvRight and tvTaskType are all found.
 */
public final class ItemBillInfoBinding implements ViewBinding {

    @NonNull
    public final TextView addressText;

    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView arrivalButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView taskTypeText;

    /**
     * Mapping by position: tvAddress to addressText, tvDate to dateText, tvIsArrival to
     * arrivalButton, tvRight to rightText, tvTaskType to taskTypeText. Four of these are
     * TextViews, so reordering would still compile.
     */
    private ItemBillInfoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ShapeTextView shapeTextView, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.layout = constraintLayout2;
        this.addressText = textView;
        this.dateText = textView2;
        this.arrivalButton = shapeTextView;
        this.rightText = textView3;
        this.taskTypeText = textView4;
    }

    @NonNull
    public static ItemBillInfoBinding bind(@NonNull View view) {
        // imgEnter is checked before the root cast, so a missing image is reported ahead of a
        // wrong root type.
        int id = R.id.imgEnter;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            // Throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.tvAddress;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.tvDate;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    id = R.id.tvIsArrival;
                    ShapeTextView shapeTextView = (ShapeTextView) view.findViewById(id);
                    if (shapeTextView != null) {
                        id = R.id.tvRight;
                        TextView textView3 = (TextView) view.findViewById(id);
                        if (textView3 != null) {
                            id = R.id.tvTaskType;
                            TextView textView4 = (TextView) view.findViewById(id);
                            if (textView4 != null) {
                                return new ItemBillInfoBinding(constraintLayout, imageView, constraintLayout, textView, textView2, shapeTextView, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, which is the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBillInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBillInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for LayoutParams only. Attaching happens below, and z true requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_bill_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
