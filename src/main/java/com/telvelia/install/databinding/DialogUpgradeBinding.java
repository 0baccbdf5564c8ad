package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View holder for dialog_upgrade. bind fails unless all eleven listed IDs are found under the
 * root.
 */
public final class DialogUpgradeBinding implements ViewBinding {

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView currentProgressText;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView upgradeButton;

    @NonNull
    public final ShapeTextView installButton;

    @NonNull
    public final TextView skipText;

    @NonNull
    public final TextView titleText;

    /**
     * Mapping by position: shapeTextView comes from tvInstall and becomes installButton;
     * shapeTextView2 comes from tvUpgrade and becomes upgradeButton. Both are ShapeTextView, so
     * reordering arguments in bind would silently swap the buttons.
     */
    private DialogUpgradeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Barrier barrier, @NonNull ImageView imageView, @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ShapeTextView shapeTextView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ShapeTextView shapeTextView2, @NonNull TextView textView5, @NonNull View view) {
        this.rootView = constraintLayout;
        this.progress = linearProgressIndicator;
        this.contentText = textView;
        this.currentProgressText = textView2;
        this.installButton = shapeTextView;
        this.skipText = textView3;
        this.titleText = textView4;
        this.upgradeButton = shapeTextView2;
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View view) {
        // Lookups run in a fixed sequence. When several IDs are missing, the exception reports
        // only the first one in this sequence.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) view.findViewById(id);
        if (barrier != null) {
            id = R.id.ivImg;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.progress;
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) view.findViewById(id);
                if (linearProgressIndicator != null) {
                    id = R.id.tvContent;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        id = R.id.tvCurrentProgress;
                        TextView textView2 = (TextView) view.findViewById(id);
                        if (textView2 != null) {
                            id = R.id.tvInstall;
                            ShapeTextView shapeTextView = (ShapeTextView) view.findViewById(id);
                            if (shapeTextView != null) {
                                id = R.id.tvSkip;
                                TextView textView3 = (TextView) view.findViewById(id);
                                if (textView3 != null) {
                                    id = R.id.tvTitle;
                                    TextView textView4 = (TextView) view.findViewById(id);
                                    if (textView4 != null) {
                                        id = R.id.tvUpgrade;
                                        ShapeTextView shapeTextView2 = (ShapeTextView) view.findViewById(id);
                                        if (shapeTextView2 != null) {
                                            id = R.id.tvVersionDesc;
                                            TextView textView5 = (TextView) view.findViewById(id);
                                            if (textView5 != null) {
                                                id = R.id.view;
                                                // Read as a plain View with no cast, so any widget
                                                // type under this ID passes.
                                                View findViewById = view.findViewById(id);
                                                if (findViewById != null) {
                                                    // Throws ClassCastException if the layout's root is
                                                    // not a ConstraintLayout.
                                                    return new DialogUpgradeBinding((ConstraintLayout) view, barrier, imageView, linearProgressIndicator, textView, textView2, shapeTextView, textView3, textView4, shapeTextView2, textView5, findViewById);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent, the root's layout_* attributes have nothing to build LayoutParams from.
     */
    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root gets matching LayoutParams. Adding it happens
        // below, and z true requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_upgrade, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
