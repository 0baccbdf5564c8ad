/*
 * Binds the layout ui_activity_measure_data. inflate produces the tree and passes it to bind,
 * which resolves four child IDs in order. The binding is built only when each lookup returns a
 * view. Callers use selectPicView, tvSubmit, viewContainer and the ConstraintLayout root.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;
import com.telvelia.common.ui.SelectOrPreviewPicView;

public final class UiActivityMeasureDataBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final SelectOrPreviewPicView selectPicView;
    public final ShapeTextView tvSubmit;
    /**
     * Typed as LinearLayout, so the view under viewContainer must be a LinearLayout or a subclass.
     */
    public final LinearLayout viewContainer;

    private UiActivityMeasureDataBinding(ConstraintLayout root, SelectOrPreviewPicView selectPicView, ShapeTextView tvSubmit, TextView tvTip, LinearLayout viewContainer) {
        this.root = root;
        this.selectPicView = selectPicView;
        this.tvSubmit = tvSubmit;
        this.viewContainer = viewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static UiActivityMeasureDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. The view is added to parent afterwards only when asked, so
     * parent must then be non-null.
     */
    public static UiActivityMeasureDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_measure_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each assignment casts the generic findViewById result. A view of the wrong class under an ID
     * throws ClassCastException before its null check.
     */
    public static UiActivityMeasureDataBinding bind(View rootView) {
        // id is set before each lookup, so a missing view is reported by its own ID, in this order.
        int id = R.id.selectPicView;
        SelectOrPreviewPicView selectPicView = rootView.findViewById(R.id.selectPicView);
        if (selectPicView != null) {
            id = R.id.tvSubmit;
            ShapeTextView tvSubmit = rootView.findViewById(R.id.tvSubmit);
            if (tvSubmit != null) {
                id = R.id.tvTip;
                TextView tvTip = rootView.findViewById(R.id.tvTip);
                if (tvTip != null) {
                    id = R.id.viewContainer;
                    LinearLayout viewContainer = rootView.findViewById(R.id.viewContainer);
                    if (viewContainer != null) {
                        // All four children were found. The cast requires the layout's root
                        // element to be a ConstraintLayout.
                        return new UiActivityMeasureDataBinding((ConstraintLayout) rootView, selectPicView, tvSubmit, tvTip, viewContainer);
                    }
                }
            }
        }
        // getResourceName turns the integer id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
