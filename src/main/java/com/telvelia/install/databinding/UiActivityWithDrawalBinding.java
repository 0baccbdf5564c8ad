/*
 * Wraps the inflated ui_activity_with_drawal layout so callers reach its views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up ten views by ID in a fixed order and stops at the first one absent.
 * Otherwise it constructs the binding around the root, keeping the root and five child views as
 * fields. A missing view ends in a NullPointerException naming that view's ID.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeTextView;

/**
 * View binding for the layout {@code ui_activity_with_drawal}.
 */
public final class UiActivityWithDrawalBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout bankCardContainer;

  @NonNull
  public final ShapeTextView btnCommit;

  @NonNull
  public final EditText edtWithdrawAmount;

  @NonNull
  public final TextView tvBankCardNumber;

  @NonNull
  public final TextView tvWalletBalanceContent;

  /**
   * Private, so instances come only from bind, which passes views it has already found in the
   * tree.
   */
  private UiActivityWithDrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout bankCardContainer, @NonNull ShapeTextView btnCommit,
      @NonNull EditText edtWithdrawAmount, @NonNull ImageView imgBankCard,
      @NonNull ImageView imgMore, @NonNull TextView tvBankCardNumber,
      @NonNull TextView tvMoneySign, @NonNull TextView tvWalletBalanceContent,
      @NonNull TextView tvWalletBalanceTitle, @NonNull TextView tvWithdrawAmountTitle) {
    this.rootView = rootView;
    this.bankCardContainer = bankCardContainer;
    this.btnCommit = btnCommit;
    this.edtWithdrawAmount = edtWithdrawAmount;
    this.tvBankCardNumber = tvBankCardNumber;
    this.tvWalletBalanceContent = tvWalletBalanceContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityWithDrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the returned view is the layout's own
   * root and not the parent; bind then casts that root. When attachToParent is true the view is
   * added afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static UiActivityWithDrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_activity_with_drawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityWithDrawalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.bankCardContainer;
      ShapeConstraintLayout bankCardContainer = rootView.findViewById(id);
      if (bankCardContainer == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      ShapeTextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edtWithdrawAmount;
      EditText edtWithdrawAmount = rootView.findViewById(id);
      if (edtWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.imgBankCard;
      ImageView imgBankCard = rootView.findViewById(id);
      if (imgBankCard == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tvBankCardNumber;
      TextView tvBankCardNumber = rootView.findViewById(id);
      if (tvBankCardNumber == null) {
        break missingId;
      }

      id = R.id.tvMoneySign;
      TextView tvMoneySign = rootView.findViewById(id);
      if (tvMoneySign == null) {
        break missingId;
      }

      id = R.id.tvWalletBalanceContent;
      TextView tvWalletBalanceContent = rootView.findViewById(id);
      if (tvWalletBalanceContent == null) {
        break missingId;
      }

      id = R.id.tvWalletBalanceTitle;
      TextView tvWalletBalanceTitle = rootView.findViewById(id);
      if (tvWalletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAmountTitle;
      TextView tvWithdrawAmountTitle = rootView.findViewById(id);
      if (tvWithdrawAmountTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new UiActivityWithDrawalBinding((ConstraintLayout) rootView, bankCardContainer,
          btnCommit, edtWithdrawAmount, imgBankCard, imgMore, tvBankCardNumber, tvMoneySign,
          tvWalletBalanceContent, tvWalletBalanceTitle, tvWithdrawAmountTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing btnCommit gives a message
    // ending in id/btnCommit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
