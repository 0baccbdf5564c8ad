/*
 * Binds the task-completed layout and exposes its image, ShapeTextView button and text as typed
 * fields. inflate creates the view tree and hands it to bind. bind may also wrap a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout containing all three IDs. A missing ID ends
 * in a NullPointerException naming that ID rather than in a binding with null fields.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;

public final class UiActivityTaskCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView completedImage;

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final TextView completedText;

  private UiActivityTaskCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completedImage, @NonNull ShapeTextView button,
      @NonNull TextView completedText) {
    this.root = rootView;
    this.completedImage = completedImage;
    this.button = button;
    this.completedText = completedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with no parent. The root's own XML layout parameters are
   * therefore not applied, and it is not attached anywhere.
   */
  @NonNull
  public static UiActivityTaskCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityTaskCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_task_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityTaskCompletedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgCompleted;
      ImageView completedImage = rootView.findViewById(id);
      if (completedImage == null) {
        break missingId;
      }

      // The button field is read from tvBtn, and completedImage and completedText from
      // imgCompleted and tvCompleted. Field and ID names do not match one to one.
      id = R.id.tvBtn;
      ShapeTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView completedText = rootView.findViewById(id);
      if (completedText == null) {
        break missingId;
      }

      return new UiActivityTaskCompletedBinding((ConstraintLayout) rootView, completedImage, button,
          completedText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. For
    // example, a missing tvBtn is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
