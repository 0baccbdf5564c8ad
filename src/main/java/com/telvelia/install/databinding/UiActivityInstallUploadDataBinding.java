/*
 * Turns the layout ui_activity_install_upload_data into a binding. inflate creates the tree and
 * passes its root to bind, which looks up five child IDs in order. The constructor runs only when
 * all five are found. The caller then gets btnCommit, rvList and selectPicView along with the
 * ConstraintLayout root.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;
import com.telvelia.common.ui.SelectOrPreviewPicView;

public final class UiActivityInstallUploadDataBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ShapeTextView btnCommit;
    public final RecyclerView rvList;
    public final SelectOrPreviewPicView selectPicView;

    private UiActivityInstallUploadDataBinding(ConstraintLayout root, ShapeTextView btnCommit, RecyclerView rvList, SelectOrPreviewPicView selectPicView, TextView tvTip, TextView tvTitle) {
        this.root = root;
        this.btnCommit = btnCommit;
        this.rvList = rvList;
        this.selectPicView = selectPicView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * With a null parent the view comes back unattached, with no container to resolve its root
     * layout params.
     */
    public static UiActivityInstallUploadDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and added to parent only on request. A true
     * attachToParent therefore needs a non-null parent.
     */
    public static UiActivityInstallUploadDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_install_upload_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view found under one of these IDs but of a different class fails its typed assignment with
     * ClassCastException, before the null check.
     */
    public static UiActivityInstallUploadDataBinding bind(View rootView) {
        // id is updated before each lookup, so the thrown message names the first missing ID.
        int id = R.id.btnCommit;
        ShapeTextView btnCommit = rootView.findViewById(R.id.btnCommit);
        if (btnCommit != null) {
            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(R.id.rvList);
            if (rvList != null) {
                id = R.id.selectPicView;
                SelectOrPreviewPicView selectPicView = rootView.findViewById(R.id.selectPicView);
                if (selectPicView != null) {
                    id = R.id.tvTip;
                    TextView tvTip = rootView.findViewById(R.id.tvTip);
                    if (tvTip != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                        if (tvTitle != null) {
                            // Reached only after all five lookups succeed. rootView must itself be
                            // a ConstraintLayout, or this cast throws.
                            return new UiActivityInstallUploadDataBinding((ConstraintLayout) rootView, btnCommit, rvList, selectPicView, tvTip, tvTitle);
                        }
                    }
                }
            }
        }
        // If id has no resource entry, getResourceName throws Resources.NotFoundException instead
        // of this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
