/*
 * Wraps the warning-tip dialog layout so callers get its cancel, confirm and content text views as
 * typed fields. The three-argument inflate builds the layout detached, adds it to a parent only on
 * request, then hands the root to bind; the one-argument inflate forwards with no parent. bind
 * requires every child, divider included, and casts the root to ShapeConstraintLayout, so the
 * layout must use that root type.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiDialogWarningTipBinding implements ViewBinding {

    private final ShapeConstraintLayout rootView;

    public final TextView tvTipCancel;

    public final TextView tvTipConfirm;

    public final TextView tvTipContent;

    private UiDialogWarningTipBinding(ShapeConstraintLayout rootView, TextView tvTipCancel, TextView tvTipConfirm, TextView tvTipContent, View viewTipDivider) {
        this.rootView = rootView;
        this.tvTipCancel = tvTipCancel;
        this.tvTipConfirm = tvTipConfirm;
        this.tvTipContent = tvTipContent;
    }

    /**
     * Lookups run in the order cancel, confirm, content, divider, and id is reassigned before each
     * one. When a lookup fails, id still holds that child's id: a missing confirm view leaves id
     * at tv_tip_confirm for the message below.
     */
    public static UiDialogWarningTipBinding bind(View view) {
        int id = ViewIds.tv_tip_cancel;
        TextView tvTipCancel = view.findViewById(id);
        if (tvTipCancel != null) {
            id = ViewIds.tv_tip_confirm;
            TextView tvTipConfirm = view.findViewById(id);
            if (tvTipConfirm != null) {
                id = ViewIds.tv_tip_content;
                TextView tvTipContent = view.findViewById(id);
                if (tvTipContent != null) {
                    id = ViewIds.view_tip_divider;
                    View viewTipDivider = view.findViewById(id);
                    if (viewTipDivider != null) {
                        return new UiDialogWarningTipBinding((ShapeConstraintLayout) view, tvTipCancel, tvTipConfirm, tvTipContent, viewTipDivider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static UiDialogWarningTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated with attachToRoot false and added by hand afterwards, so viewGroup may
     * be null only when attachToParent is false.
     */
    public static UiDialogWarningTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.ui_dialog_warning_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
