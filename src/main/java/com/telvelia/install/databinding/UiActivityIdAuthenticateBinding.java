/*
 * Maps the layout ui_activity_id_authenticate to typed view references. inflate builds the view
 * tree and passes its root to bind. bind resolves eleven child IDs in a fixed order and builds the
 * binding only when every lookup finds a view. The root itself is cast to ConstraintLayout rather
 * than looked up. Callers then use btnNextStep, edtIdNumber and edtName, and hand getRoot() to the
 * host for display.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;

public final class UiActivityIdAuthenticateBinding implements ViewBinding {
    /**
     * The exact view given to bind, so it is non-null whenever an instance exists.
     */
    private final ConstraintLayout root;
    public final ShapeTextView btnNextStep;
    public final EditText edtIdNumber;
    public final EditText edtName;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private UiActivityIdAuthenticateBinding(ConstraintLayout root, ShapeTextView btnNextStep, EditText edtIdNumber, EditText edtName, TextView tvIdNumberTitle, TextView tvNameTitle, TextView tvPaperworkTypeContent, TextView tvPaperworkTypeTitle, TextView tvTopHint, View viewDivider, View viewDivider1, View viewDivider2) {
        this.root = root;
        this.btnNextStep = btnNextStep;
        this.edtIdNumber = edtIdNumber;
        this.edtName = edtName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to resolve
     * against, and the view is returned unattached.
     */
    public static UiActivityIdAuthenticateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attach, so it returns the layout root that bind needs
     * rather than parent. parent is still used to build layout params. When attachToParent is
     * true, parent must be non-null, or the addView call throws NullPointerException.
     */
    public static UiActivityIdAuthenticateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_id_authenticate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById is generic, so each result is cast to the declared type on assignment. A view
     * of another class under one of these IDs throws ClassCastException instead of reaching the
     * null checks.
     */
    public static UiActivityIdAuthenticateBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so the exception at the end names the
        // first view that was missing, in this lookup order.
        int id = R.id.btnNextStep;
        ShapeTextView btnNextStep = rootView.findViewById(R.id.btnNextStep);
        if (btnNextStep != null) {
            id = R.id.edtIdNumber;
            EditText edtIdNumber = rootView.findViewById(R.id.edtIdNumber);
            if (edtIdNumber != null) {
                id = R.id.edtName;
                EditText edtName = rootView.findViewById(R.id.edtName);
                if (edtName != null) {
                    id = R.id.tvIdNumberTitle;
                    TextView tvIdNumberTitle = rootView.findViewById(R.id.tvIdNumberTitle);
                    if (tvIdNumberTitle != null) {
                        id = R.id.tvNameTitle;
                        TextView tvNameTitle = rootView.findViewById(R.id.tvNameTitle);
                        if (tvNameTitle != null) {
                            id = R.id.tvPaperworkTypeContent;
                            TextView tvPaperworkTypeContent = rootView.findViewById(R.id.tvPaperworkTypeContent);
                            if (tvPaperworkTypeContent != null) {
                                id = R.id.tvPaperworkTypeTitle;
                                TextView tvPaperworkTypeTitle = rootView.findViewById(R.id.tvPaperworkTypeTitle);
                                if (tvPaperworkTypeTitle != null) {
                                    id = R.id.tvTopHint;
                                    TextView tvTopHint = rootView.findViewById(R.id.tvTopHint);
                                    if (tvTopHint != null) {
                                        id = R.id.viewDivider;
                                        View viewDivider = rootView.findViewById(R.id.viewDivider);
                                        if (viewDivider != null) {
                                            id = R.id.viewDivider1;
                                            View viewDivider1 = rootView.findViewById(R.id.viewDivider1);
                                            if (viewDivider1 != null) {
                                                id = R.id.viewDivider2;
                                                View viewDivider2 = rootView.findViewById(R.id.viewDivider2);
                                                if (viewDivider2 != null) {
                                                    // rootView must itself be a ConstraintLayout. The
                                                    // cast throws even when all eleven children exist.
                                                    return new UiActivityIdAuthenticateBinding((ConstraintLayout) rootView, btnNextStep, edtIdNumber, edtName, tvIdNumberTitle, tvNameTitle, tvPaperworkTypeContent, tvPaperworkTypeTitle, tvTopHint, viewDivider, viewDivider1, viewDivider2);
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
        // getResourceName turns the integer ID into its resource name, so the message can be
        // matched against the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
