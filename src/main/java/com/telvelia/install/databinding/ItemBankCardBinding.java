/*
 * Wraps the bank card item layout. inflate creates it, and bind checks that the card image and the
 * account text both exist before building the binding. Only the root ShapeConstraintLayout is
 * stored as a field. The image and the account text are verified by bind but are not exposed by
 * this class.
 */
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

public final class ItemBankCardBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * bind passes the same cast root as both rootView and rootLayout, and only rootView is kept.
     */
    private ItemBankCardBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView imgBankCard, @NonNull ShapeConstraintLayout rootLayout, @NonNull TextView tvBankCardAccount) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemBankCardBinding bind(@NonNull View rootView) {
        int id = R.id.imgBankCard;
        ImageView imgBankCard = rootView.findViewById(id);
        if (imgBankCard != null) {
            // The cast happens only after the image lookup succeeds. A wrong-typed root that lacks
            // imgBankCard therefore fails with the missing-view exception, not with
            // ClassCastException.
            ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;
            // The account lookup uses its own variable, and id is set from it only on failure. So
            // when the image is found but the text is not, the message below names
            // tvBankCardAccount.
            int accountId = R.id.tvBankCardAccount;
            TextView tvBankCardAccount = rootView.findViewById(accountId);
            if (tvBankCardAccount != null) {
                return new ItemBankCardBinding(rootLayout, imgBankCard, rootLayout, tvBankCardAccount);
            }
            id = accountId;
        }
        // This is reached when either lookup returned null. getResourceName turns id into the
        // resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item is neither given parent LayoutParams nor attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated item root, which must be a ShapeConstraintLayout for its cast
        // to succeed.
        return bind(root);
    }
}
