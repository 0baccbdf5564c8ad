/*
 * Binds the layout ui_activity_main. inflate creates the tree and passes its root to bind. bind
 * looks up five child IDs in order and constructs the binding only when all are present. Callers
 * then get flFrag, rgGroup and the ConstraintLayout root.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.rg.MjRadioGroup;
import com.jalnedor.widget.shape.ShapeRadioButton;

public final class UiActivityMainBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout flFrag;
    /**
     * Typed as MjRadioGroup. The view under rgGroup in the layout must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    public final MjRadioGroup rgGroup;

    private UiActivityMainBinding(ConstraintLayout root, FrameLayout flFrag, MjRadioGroup rgGroup, ShapeRadioButton srbMine, ShapeRadioButton srbTask, View viewDivider) {
        this.root = root;
        this.flFrag = flFrag;
        this.rgGroup = rgGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static UiActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only when attachToParent is true, which
     * then requires a non-null parent.
     */
    public static UiActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UiActivityMainBinding bind(View rootView) {
        // id names the view being looked up, so the final exception reports the first missing one.
        int id = R.id.flFrag;
        FrameLayout flFrag = rootView.findViewById(R.id.flFrag);
        if (flFrag != null) {
            id = R.id.rgGroup;
            MjRadioGroup rgGroup = rootView.findViewById(R.id.rgGroup);
            if (rgGroup != null) {
                id = R.id.srbMine;
                // srbMine and srbTask must both be ShapeRadioButton views. Each typed assignment
                // casts the generic findViewById result.
                ShapeRadioButton srbMine = rootView.findViewById(R.id.srbMine);
                if (srbMine != null) {
                    id = R.id.srbTask;
                    ShapeRadioButton srbTask = rootView.findViewById(R.id.srbTask);
                    if (srbTask != null) {
                        id = R.id.viewDivider;
                        View viewDivider = rootView.findViewById(R.id.viewDivider);
                        if (viewDivider != null) {
                            // Reached only when all five lookups succeed. rootView must be a
                            // ConstraintLayout, or the cast throws.
                            return new UiActivityMainBinding((ConstraintLayout) rootView, flFrag, rgGroup, srbMine, srbTask, viewDivider);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
