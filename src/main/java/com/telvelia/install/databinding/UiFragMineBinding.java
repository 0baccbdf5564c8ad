/*
 * Binds the ui_frag_mine layout, whose root is a FrameLayout, exposing avatar, income, settings,
 * list, refresh and withdrawal views as fields. bind finds twelve child views by ID in a fixed
 * order and throws a NullPointerException naming the first one not found. A layout lacking any of
 * them therefore fails before a binding exists. Three of the twelve, a background shape view, a
 * capital container and an income title, are required but not stored. Both inflate overloads
 * inflate the layout and pass its root to bind.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.round.RoundedImageView;
import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeTextView;
import com.jalnedor.widget.shape.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the layout {@code ui_frag_mine}.
 */
public final class UiFragMineBinding implements ViewBinding {
  /**
   * A FrameLayout root; the refresh layout below is a separate child found by ID, unlike the
   * record screen's binding, where the refresh layout is the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgIncomeEye;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RecyclerView rvMine;

  /**
   * Looked up by R.id.smartRl, so an error for it names smartRl.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvUploadAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ShapeTextView tvWithdrawal;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private UiFragMineBinding(@NonNull FrameLayout rootView, @NonNull ShapeView bgTitleView,
      @NonNull ShapeConstraintLayout capitalContainer, @NonNull RoundedImageView imgAvatar,
      @NonNull ImageView imgIncomeEye, @NonNull ImageView imgSetting,
      @NonNull RecyclerView rvMine, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeTitle,
      @NonNull TextView tvUploadAvatar, @NonNull TextView tvUserName,
      @NonNull ShapeTextView tvWithdrawal) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgIncomeEye = imgIncomeEye;
    this.imgSetting = imgSetting;
    this.rvMine = rvMine;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvIncome = tvIncome;
    this.tvUploadAvatar = tvUploadAvatar;
    this.tvUserName = tvUserName;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, the FrameLayout that bind casts.
    // Attaching is done afterwards, only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.ui_frag_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragMineBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the remaining lookups and the constructor, leaving id at
    // the failed lookup's ID.
    missingId: {
      id = R.id.bgTitleView;
      ShapeView bgTitleView = rootView.findViewById(id);
      if (bgTitleView == null) {
        break missingId;
      }

      id = R.id.capitalContainer;
      ShapeConstraintLayout capitalContainer = rootView.findViewById(id);
      if (capitalContainer == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      RoundedImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgIncomeEye;
      ImageView imgIncomeEye = rootView.findViewById(id);
      if (imgIncomeEye == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.rvMine;
      RecyclerView rvMine = rootView.findViewById(id);
      if (rvMine == null) {
        break missingId;
      }

      // The ID name differs from the field name smartRefreshLayout.
      id = R.id.smartRl;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIncomeTitle;
      TextView tvIncomeTitle = rootView.findViewById(id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadAvatar;
      TextView tvUploadAvatar = rootView.findViewById(id);
      if (tvUploadAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      ShapeTextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // The arguments are positional. imgIncomeEye and imgSetting are both ImageView, and four
      // arguments are TextView, so swapping them would still compile but bind the wrong views.
      return new UiFragMineBinding((FrameLayout) rootView, bgTitleView, capitalContainer, imgAvatar,
          imgIncomeEye, imgSetting, rvMine, smartRefreshLayout, tvIncome, tvIncomeTitle,
          tvUploadAvatar, tvUserName, tvWithdrawal);
    }
    // getResourceName turns the int ID into package:id/name text, for example ending in id/smartRl
    // when the refresh layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
