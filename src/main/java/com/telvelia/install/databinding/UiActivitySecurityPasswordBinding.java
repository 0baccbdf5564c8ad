/*
 * Binds the security-password layout and gives callers typed access to a CustomerKeyboard, a
 * PwdEditText and two hint TextViews. Both inflate overloads funnel into bind, which looks up all
 * four views under the root. It builds the binding only once every one is found. The fields are
 * final and set once at construction, so a binding always refers to the views of the one tree it
 * was built from.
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
import com.telvelia.common.ui.CustomerKeyboard;
import com.telvelia.common.ui.PwdEditText;

public final class UiActivitySecurityPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same view bind searched, so every field
   * is this view or one of its descendants.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CustomerKeyboard keyboard;

  @NonNull
  public final PwdEditText pwdInput;

  @NonNull
  public final TextView modifyPswHint;

  @NonNull
  public final TextView topHint;

  private UiActivitySecurityPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerKeyboard keyboard, @NonNull PwdEditText pwdInput,
      @NonNull TextView modifyPswHint, @NonNull TextView topHint) {
    this.root = rootView;
    this.keyboard = keyboard;
    this.pwdInput = pwdInput;
    this.modifyPswHint = modifyPswHint;
    this.topHint = topHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UiActivitySecurityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivitySecurityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_security_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivitySecurityPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Field names differ from layout IDs here: keyboard comes from ckbPwd and pwdInput from
      // edtPsw. Search by ID when renaming layout views.
      id = R.id.ckbPwd;
      CustomerKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.edtPsw;
      PwdEditText pwdInput = rootView.findViewById(id);
      if (pwdInput == null) {
        break missingId;
      }

      id = R.id.tvModifyPswHint;
      TextView modifyPswHint = rootView.findViewById(id);
      if (modifyPswHint == null) {
        break missingId;
      }

      id = R.id.tvTopHint;
      TextView topHint = rootView.findViewById(id);
      if (topHint == null) {
        break missingId;
      }

      return new UiActivitySecurityPasswordBinding((ConstraintLayout) rootView, keyboard, pwdInput,
          modifyPswHint, topHint);
    }
    // With ckbPwd and edtPsw present but tvModifyPswHint absent, id holds R.id.tvModifyPswHint and
    // tvTopHint is never checked. Only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
