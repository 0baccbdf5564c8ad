/*
 * Binds a numeric keypad layout with ten digit keys, a dot key, a delete icon and a confirm key
 * inside a keyboard container. inflate builds the layout detached, attaches it only on request,
 * and delegates to bind. bind looks up fourteen children by id, one nesting level per view, and
 * constructs the binding only once every one is found. The constructor keeps just the root, so
 * getRoot is how this binding reaches the keypad, while bind checks that the layout carries every
 * key.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiWithdrawalKeyboardBinding implements ViewBinding {

    /**
     * The only reference kept. The view passed to bind must be a ConstraintLayout, or the cast
     * there throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    private UiWithdrawalKeyboardBinding(ConstraintLayout rootView, ConstraintLayout clKeyboard, ImageView ivDelete, TextView tvKey0, TextView tvKey1, TextView tvKey2, TextView tvKey3, TextView tvKey4, TextView tvKey5, TextView tvKey6, TextView tvKey7, TextView tvKey8, TextView tvKey9, TextView tvKeyDot, ShapeTextView tvKeyConfirm) {
        this.rootView = rootView;
    }

    /**
     * Checks run in the order cl_keyboard, iv_delete, tv_key_0 through tv_key_9, tv_key_dot,
     * tv_key_confirm. id is overwritten just before each lookup, so if tv_key_5 is missing, the
     * chain stops with id equal to tv_key_5 after the seven earlier views were found.
     */
    public static UiWithdrawalKeyboardBinding bind(View view) {
        int id = ViewIds.cl_keyboard;
        ConstraintLayout clKeyboard = view.findViewById(id);
        if (clKeyboard != null) {
            id = ViewIds.iv_delete;
            ImageView ivDelete = view.findViewById(id);
            if (ivDelete != null) {
                id = ViewIds.tv_key_0;
                TextView tvKey0 = view.findViewById(id);
                if (tvKey0 != null) {
                    id = ViewIds.tv_key_1;
                    TextView tvKey1 = view.findViewById(id);
                    if (tvKey1 != null) {
                        id = ViewIds.tv_key_2;
                        TextView tvKey2 = view.findViewById(id);
                        if (tvKey2 != null) {
                            id = ViewIds.tv_key_3;
                            TextView tvKey3 = view.findViewById(id);
                            if (tvKey3 != null) {
                                id = ViewIds.tv_key_4;
                                TextView tvKey4 = view.findViewById(id);
                                if (tvKey4 != null) {
                                    id = ViewIds.tv_key_5;
                                    TextView tvKey5 = view.findViewById(id);
                                    if (tvKey5 != null) {
                                        id = ViewIds.tv_key_6;
                                        TextView tvKey6 = view.findViewById(id);
                                        if (tvKey6 != null) {
                                            id = ViewIds.tv_key_7;
                                            TextView tvKey7 = view.findViewById(id);
                                            if (tvKey7 != null) {
                                                id = ViewIds.tv_key_8;
                                                TextView tvKey8 = view.findViewById(id);
                                                if (tvKey8 != null) {
                                                    id = ViewIds.tv_key_9;
                                                    TextView tvKey9 = view.findViewById(id);
                                                    if (tvKey9 != null) {
                                                        id = ViewIds.tv_key_dot;
                                                        TextView tvKeyDot = view.findViewById(id);
                                                        if (tvKeyDot != null) {
                                                            id = ViewIds.tv_key_confirm;
                                                            // The confirm key must be a ShapeTextView. The
                                                            // generic findViewById result is cast on assignment,
                                                            // so a plain TextView with this id fails with
                                                            // ClassCastException, not the missing-view error.
                                                            ShapeTextView tvKeyConfirm = view.findViewById(id);
                                                            if (tvKeyConfirm != null) {
                                                                return new UiWithdrawalKeyboardBinding((ConstraintLayout) view, clKeyboard, ivDelete, tvKey0, tvKey1, tvKey2, tvKey3, tvKey4, tvKey5, tvKey6, tvKey7, tvKey8, tvKey9, tvKeyDot, tvKeyConfirm);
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
                    }
                }
            }
        }
        // Every failed branch falls through to here, and getResourceName turns the failing id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static UiWithdrawalKeyboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * viewGroup supplies layout params even though the view is not attached during inflation. It
     * must be non-null whenever attachToParent is true, since addView is called on it.
     */
    public static UiWithdrawalKeyboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.ui_withdrawal_keyboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
