/*
 * Gives typed access to the ui_activity_about screen layout, a ConstraintLayout holding a rounded
 * logo image, a nested ConstraintLayout container and a version TextView. inflate builds the tree
 * and ends in bind. bind resolves the three children in order and throws, naming the first missing
 * id. The container and the version text are exposed as fields.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.round.RoundedImageView;

public final class UiActivityAboutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by id, unlike rootView, which is the cast root itself.
   */
  public final ConstraintLayout lawMessageContainer;

  public final TextView tvVersion;

  private UiActivityAboutBinding(ConstraintLayout rootView,
      RoundedImageView imgLogo, ConstraintLayout lawMessageContainer,
      TextView tvVersion) {
    this.rootView = rootView;
    this.lawMessageContainer = lawMessageContainer;
    this.tvVersion = tvVersion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UiActivityAboutBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so nothing is attached and the root's layout_ attributes
    // have no container to produce params.
    return inflate(inflater, null, false);
  }

  public static UiActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if any, only supplies layout params, and the view is
    // added below only on request.
    View root = inflater.inflate(R.layout.ui_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UiActivityAboutBinding bind(View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // imgLogo is checked first; e.g. if the logo and tvVersion are both absent, the message names
    // imgLogo.
    missingId: {
      id = R.id.imgLogo;
      RoundedImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lawMessageContainer;
      ConstraintLayout lawMessageContainer = rootView.findViewById(id);
      if (lawMessageContainer == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a wrong root type throws
      // ClassCastException only when all the children exist.
      return new UiActivityAboutBinding((ConstraintLayout) rootView, imgLogo,
          lawMessageContainer, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
