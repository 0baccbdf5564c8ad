/*
 * Gives typed access to the delete button and rounded image of the media-image item layout.
 * inflate creates the layout detached, attaches it only on request, and passes the root to bind.
 * bind casts the root to ConstraintLayout, then requires the delete, image and play views in that
 * order before building the binding.
 */
package com.telvelia.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.round.RoundedImageView;
import com.telvelia.common.ui.ViewIds;
import com.telvelia.common.ui.LayoutIds;

public final class UiItemMediaImageBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivMediaDelete;

    public final RoundedImageView ivMediaImage;

    private UiItemMediaImageBinding(ConstraintLayout rootView, ConstraintLayout mediaImageLayout, ImageView ivMediaDelete, RoundedImageView ivMediaImage, ImageView ivMediaPlay) {
        this.rootView = rootView;
        this.ivMediaDelete = ivMediaDelete;
        this.ivMediaImage = ivMediaImage;
    }

    public static UiItemMediaImageBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when every child is present.
        ConstraintLayout mediaImageLayout = (ConstraintLayout) view;
        int id = ViewIds.iv_media_delete;
        ImageView ivMediaDelete = view.findViewById(id);
        if (ivMediaDelete != null) {
            id = ViewIds.iv_media_image;
            RoundedImageView ivMediaImage = view.findViewById(id);
            if (ivMediaImage != null) {
                id = ViewIds.iv_media_play;
                ImageView ivMediaPlay = view.findViewById(id);
                if (ivMediaPlay != null) {
                    return new UiItemMediaImageBinding(mediaImageLayout, mediaImageLayout, ivMediaDelete, ivMediaImage, ivMediaPlay);
                }
            }
        }
        // Reached only after a null lookup. id still names the child that failed, for example
        // iv_media_play when only the play icon is absent, and getResourceName turns it into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static UiItemMediaImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static UiItemMediaImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.ui_item_media_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
