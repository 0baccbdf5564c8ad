/*
 * Binds the bill info item layout, giving callers the address, date, task type and right-side
 * texts, the arrival ShapeTextView and the root layout. bind looks up six child IDs in a fixed
 * order and stops at the first missing one, throwing with its resource name. inflate creates the
 * layout and passes the root to bind. The enter image must be present for bind to succeed, but it
 * is not kept in a field.
 */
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

public final class ItemBillInfoBinding implements ViewBinding {

    @NonNull
    public final TextView addressText;

    /**
     * layout and rootView refer to the same ConstraintLayout object, because bind passes the cast
     * root for both.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * arrivalButton is the view with ID tvIsArrival.
     */
    @NonNull
    public final ShapeTextView arrivalButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView taskTypeText;

    /**
     * imgEnter is accepted so that the arguments match bind's lookups, and only the other views
     * are assigned to fields.
     */
    private ItemBillInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEnter, @NonNull ConstraintLayout layout, @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull ShapeTextView tvIsArrival, @NonNull TextView tvRight, @NonNull TextView tvTaskType) {
        this.rootView = rootView;
        this.layout = layout;
        this.addressText = tvAddress;
        this.dateText = tvDate;
        this.arrivalButton = tvIsArrival;
        this.rightText = tvRight;
        this.taskTypeText = tvTaskType;
    }

    @NonNull
    public static ItemBillInfoBinding bind(@NonNull View rootView) {
        // imgEnter is checked before the root is cast, so a missing image is reported even when
        // the root is not a ConstraintLayout.
        int id = R.id.imgEnter;
        ImageView imgEnter = rootView.findViewById(id);
        if (imgEnter != null) {
            // If the root is another type, this cast throws ClassCastException before the
            // remaining five IDs are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // id is reassigned before each lookup. For example, with tvDate present but
            // tvIsArrival absent, the exception names tvIsArrival.
            id = R.id.tvAddress;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress != null) {
                id = R.id.tvDate;
                TextView tvDate = rootView.findViewById(id);
                if (tvDate != null) {
                    id = R.id.tvIsArrival;
                    ShapeTextView tvIsArrival = rootView.findViewById(id);
                    if (tvIsArrival != null) {
                        id = R.id.tvRight;
                        TextView tvRight = rootView.findViewById(id);
                        if (tvRight != null) {
                            id = R.id.tvTaskType;
                            TextView tvTaskType = rootView.findViewById(id);
                            if (tvTaskType != null) {
                                return new ItemBillInfoBinding(rootLayout, imgEnter, rootLayout, tvAddress, tvDate, tvIsArrival, tvRight, tvTaskType);
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returned null. getResourceName turns id into the name
        // used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item is inflated without parent LayoutParams and left detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_bill_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches the inflated root only, so a parent's views never satisfy its lookups.
        return bind(root);
    }
}
