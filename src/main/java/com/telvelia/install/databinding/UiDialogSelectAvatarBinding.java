/*
 * Binds the ui_dialog_select_avatar layout: a ConstraintLayout root with album, photo and cancel
 * text views exposed as fields. bind also requires a title text view and a divider view. It finds
 * all five by ID in order and throws a NullPointerException naming the first absent one. The
 * inflate overloads only create the view tree and delegate to bind.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

/**
 * View binding for the layout {@code ui_dialog_select_avatar}.
 */
public final class UiDialogSelectAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoto;

  /**
   * tvTitle and viewDivider arrive here only after bind has confirmed they exist; the three option
   * views are the ones stored for callers.
   */
  private UiDialogSelectAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlbum, @NonNull TextView tvCancel, @NonNull TextView tvPhoto,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the result is always the layout root. A requested
    // attach goes through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_dialog_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogSelectAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAlbum;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any view type carrying this ID satisfies the
      // check.
      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new UiDialogSelectAvatarBinding((ConstraintLayout) rootView, tvAlbum, tvCancel,
          tvPhoto, tvTitle, viewDivider);
    }
    // Turns the numeric ID into its resource name so the message identifies the view, for example
    // one ending in id/tvTitle when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
