/*
 * Binds the evaluation layout: an upload button, a SelectOrPreviewPicView from the common ui
 * package and an upload tip text. inflate builds R.layout.ui_activity_evaluation and hands the
 * root to bind. bind looks up the three ids in order and throws naming the first one missing.
 * Every view that bind checks is kept in a field.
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
import com.jalnedor.widget.shape.ShapeTextView;
import com.telvelia.common.ui.SelectOrPreviewPicView;

public final class UiActivityEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ShapeTextView serves as the upload button, so the view under this id must be that type or a
   * subclass.
   */
  @NonNull
  public final ShapeTextView btnUploadData;

  @NonNull
  public final SelectOrPreviewPicView selectPicView;

  @NonNull
  public final TextView tvUploadTip;

  private UiActivityEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnUploadData, @NonNull SelectOrPreviewPicView selectPicView,
      @NonNull TextView tvUploadTip) {
    this.rootView = rootView;
    this.btnUploadData = btnUploadData;
    this.selectPicView = selectPicView;
    this.tvUploadTip = tvUploadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_evaluation, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityEvaluationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUploadData;
      ShapeTextView btnUploadData = rootView.findViewById(id);
      if (btnUploadData == null) {
        break missingId;
      }

      id = R.id.selectPicView;
      // The goods detail layout uses the same id name. Both bindings read it from one R class, so
      // they share the same int value.
      SelectOrPreviewPicView selectPicView = rootView.findViewById(id);
      if (selectPicView == null) {
        break missingId;
      }

      id = R.id.tvUploadTip;
      TextView tvUploadTip = rootView.findViewById(id);
      if (tvUploadTip == null) {
        break missingId;
      }

      return new UiActivityEvaluationBinding((ConstraintLayout) rootView, btnUploadData,
          selectPicView, tvUploadTip);
    }
    // Runs only after a break. For example, if btnUploadData and selectPicView were found but
    // tvUploadTip was not, the message names tvUploadTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
