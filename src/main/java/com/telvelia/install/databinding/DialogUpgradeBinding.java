/*
 * Binds the upgrade dialog layout so callers can reach the title, content, progress indicator,
 * progress text and the install, upgrade and skip controls without doing their own lookups.
 * inflate builds the layout and hands its root to bind, which checks eleven child IDs one at a
 * time, from barrier to view, and throws on the first that is missing. Only seven children and the
 * root are kept as fields. The barrier, the image, the version text and the plain view must exist
 * for bind to succeed, but this class does not expose them afterwards. The root must be a
 * ConstraintLayout, because bind casts it.
 */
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
 * All fields are final and assigned only in the private constructor, so an instance can only come
 * from bind.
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

    /**
     * upgradeButton and installButton are both ShapeTextView, filled from tvUpgrade and tvInstall.
     * Their field order here differs from the constructor's argument order.
     */
    @NonNull
    public final ShapeTextView upgradeButton;

    @NonNull
    public final ShapeTextView installButton;

    @NonNull
    public final TextView skipText;

    @NonNull
    public final TextView titleText;

    /**
     * Mapping by position: tvInstall becomes installButton and tvUpgrade becomes upgradeButton.
     * Both are ShapeTextView, so reordering arguments in bind would silently swap the buttons.
     */
    private DialogUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull ImageView ivImg, @NonNull LinearProgressIndicator progress, @NonNull TextView tvContent, @NonNull TextView tvCurrentProgress, @NonNull ShapeTextView tvInstall, @NonNull TextView tvSkip, @NonNull TextView tvTitle, @NonNull ShapeTextView tvUpgrade, @NonNull TextView tvVersionDesc, @NonNull View view) {
        this.rootView = rootView;
        this.progress = progress;
        this.contentText = tvContent;
        this.currentProgressText = tvCurrentProgress;
        this.installButton = tvInstall;
        this.skipText = tvSkip;
        this.titleText = tvTitle;
        this.upgradeButton = tvUpgrade;
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View rootView) {
        // The lookups follow the constructor's parameter order, and id is reassigned before each
        // one so the throw reports the first missing view. For example, a layout without tvSkip
        // fails with id equal to R.id.tvSkip, even if tvTitle and the later views exist.
        int id = R.id.barrier;
        Barrier barrier = rootView.findViewById(id);
        if (barrier != null) {
            id = R.id.ivImg;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg != null) {
                id = R.id.progress;
                LinearProgressIndicator progress = rootView.findViewById(id);
                if (progress != null) {
                    id = R.id.tvContent;
                    TextView tvContent = rootView.findViewById(id);
                    if (tvContent != null) {
                        id = R.id.tvCurrentProgress;
                        TextView tvCurrentProgress = rootView.findViewById(id);
                        if (tvCurrentProgress != null) {
                            id = R.id.tvInstall;
                            ShapeTextView tvInstall = rootView.findViewById(id);
                            if (tvInstall != null) {
                                id = R.id.tvSkip;
                                TextView tvSkip = rootView.findViewById(id);
                                if (tvSkip != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = rootView.findViewById(id);
                                    if (tvTitle != null) {
                                        id = R.id.tvUpgrade;
                                        ShapeTextView tvUpgrade = rootView.findViewById(id);
                                        if (tvUpgrade != null) {
                                            id = R.id.tvVersionDesc;
                                            TextView tvVersionDesc = rootView.findViewById(id);
                                            if (tvVersionDesc != null) {
                                                id = R.id.view;
                                                View view = rootView.findViewById(id);
                                                if (view != null) {
                                                    // The cast assumes the root is a ConstraintLayout.
                                                    // Any other root type throws ClassCastException
                                                    // here, after all eleven lookups have succeeded.
                                                    return new DialogUpgradeBinding((ConstraintLayout) rootView, barrier, ivImg, progress, tvContent, tvCurrentProgress, tvInstall, tvSkip, tvTitle, tvUpgrade, tvVersionDesc, view);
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
        // This is reached when any lookup returned null. getResourceName converts id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root is created without parent LayoutParams and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, typed as the ConstraintLayout it was cast to.
        return this.rootView;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching LayoutParams. Adding it happens
        // below, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only the inflated root, never the parent, so views elsewhere in the parent
        // cannot satisfy its lookups.
        return bind(root);
    }
}
