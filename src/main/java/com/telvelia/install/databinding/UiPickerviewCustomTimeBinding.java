/*
 * Binds the ui_pickerview_custom_time layout, a ShapeConstraintLayout holding cancel and submit
 * buttons and a LinearLayout with WheelView columns named year, month, day, hour, min and second.
 * After binding, the root is reachable through getRoot(). bind looks up all nine child views in a
 * fixed order and throws NullPointerException naming the first absent one. The layout must
 * therefore define every one of these IDs for binding to succeed.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.contrarywind.view.WheelView;
import com.jalnedor.widget.shape.ShapeConstraintLayout;

public final class UiPickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  private UiPickerviewCustomTimeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and the root is added afterwards when
    // asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPickerviewCustomTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on a break the message below names
    // exactly the view that was not found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ShapeConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-ID error.
      return new UiPickerviewCustomTimeBinding((ShapeConstraintLayout) rootView, btnCancel,
          btnSubmit, day, hour, min, month, second, timepicker, year);
    }
    // getResourceName gives the ID's full resource name for the message and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
