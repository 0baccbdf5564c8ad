/*
 * Wraps one inflated bill detail layout so callers reach its order, contact, amount and status
 * text views and the cost change list through fields instead of repeated lookups. Both inflate
 * overloads build R.layout.ui_activity_bill_detail and pass its root to bind. bind resolves each
 * required id in a fixed order and either builds the binding or throws on the first id it cannot
 * find. The root given to bind must itself be a ConstraintLayout, because bind casts it. Every
 * field is final and set once in the private constructor, so a binding points at the same views
 * for its whole life.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

/**
 * Holds the views of the ui_activity_bill_detail layout. Only the views callers use get a public
 * field. The three dividers are looked up in bind but not kept.
 */
public final class UiActivityBillDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot so a host can attach it. It is the same object that
   * was passed to bind, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding sets no adapter or layout manager on the list, so it shows no rows until the
   * caller supplies them.
   */
  @NonNull
  public final RecyclerView rvCostChange;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvContacts;

  public final TextView tvCostChangeTitle;

  public final TextView tvCurrentAmountTitle;

  @NonNull
  public final TextView tvCurrentAmountContent;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOriginAmountContent;

  @NonNull
  public final TextView tvRemark;

  /**
   * Parameters follow bind's alphabetical lookup order, which puts tvCurrentAmountContent before
   * tvCurrentAmountTitle, the reverse of the field order. The single call in bind uses the same
   * order, so a new view must be added in matching places on both sides.
   */
  private UiActivityBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCostChange, @NonNull TextView tvAddress,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvContactCustomerService,
      @NonNull TextView tvContacts, @NonNull TextView tvCostChangeTitle,
      @NonNull TextView tvCurrentAmountContent, @NonNull TextView tvCurrentAmountTitle,
      @NonNull TextView tvCurrentStatus, @NonNull TextView tvDate, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderType, @NonNull TextView tvOriginAmountContent,
      @NonNull TextView tvRemark, @NonNull View viewDivider, @NonNull View viewDivider1,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.rvCostChange = rvCostChange;
    this.tvAddress = tvAddress;
    this.tvArrivalTime = tvArrivalTime;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvContacts = tvContacts;
    this.tvCostChangeTitle = tvCostChangeTitle;
    this.tvCurrentAmountTitle = tvCurrentAmountTitle;
    this.tvCurrentAmountContent = tvCurrentAmountContent;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvDate = tvDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderType = tvOrderType;
    this.tvOriginAmountContent = tvOriginAmountContent;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent's type without adding the root yet. Adding happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.ui_activity_bill_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityBillDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id that
    // failed.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so only one id is reported even when several are
      // absent.
      id = R.id.rvCostChange;
      // findViewById searches rootView itself and its descendants, and the result is cast to the
      // declared type on assignment. A view of the wrong class under this id throws
      // ClassCastException here rather than the missing-view error.
      RecyclerView rvCostChange = rootView.findViewById(id);
      if (rvCostChange == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = rootView.findViewById(id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvContactCustomerService;
      TextView tvContactCustomerService = rootView.findViewById(id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvCostChangeTitle;
      TextView tvCostChangeTitle = rootView.findViewById(id);
      if (tvCostChangeTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentAmountContent;
      TextView tvCurrentAmountContent = rootView.findViewById(id);
      if (tvCurrentAmountContent == null) {
        break missingId;
      }

      id = R.id.tvCurrentAmountTitle;
      TextView tvCurrentAmountTitle = rootView.findViewById(id);
      if (tvCurrentAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatus;
      TextView tvCurrentStatus = rootView.findViewById(id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvOriginAmountContent;
      TextView tvOriginAmountContent = rootView.findViewById(id);
      if (tvOriginAmountContent == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The dividers are required as well, so a layout without any one of them fails here even
      // though no field holds it.
      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // After every lookup has succeeded, a root that is not a ConstraintLayout still makes this
      // cast throw ClassCastException.
      return new UiActivityBillDetailBinding((ConstraintLayout) rootView, rvCostChange, tvAddress,
          tvArrivalTime, tvContactCustomerService, tvContacts, tvCostChangeTitle,
          tvCurrentAmountContent, tvCurrentAmountTitle, tvCurrentStatus, tvDate, tvOrderNo,
          tvOrderType, tvOriginAmountContent, tvRemark, viewDivider, viewDivider1, viewDivider2);
    }
    // Reached only through a break, since the success path returns inside the block.
    // getResourceName turns the int id into its package:type/name form, so a missing tvRemark is
    // reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
