/*
 * Binds the task-detail status layout: bind looks up 26 views under the root, including client,
 * fee, measure and phone containers, icons and text fields. It keeps 15 of them plus the root as
 * typed fields. Callers get an instance from either inflate overload, which inflates the layout
 * and then calls bind, or from bind on a tree they inflated themselves. A binding is returned only
 * when all 26 lookups succeed; otherwise bind throws naming the first ID it could not find.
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

/**
 * Fields are final and set once from views bind found, so none is null on a returned instance, and
 * each belongs to the tree getRoot returns.
 */
public final class UiActivityTaskDetailStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as a plain View, so any view class with the feeContainer ID satisfies bind. Callers get
   * only View methods, such as visibility and listeners, without casting.
   */
  @NonNull
  public final View feeContainer;

  /**
   * Filled from R.id.imgMeasureDetail, not from an ID matching the field name. Search by ID when
   * editing the layout.
   */
  @NonNull
  public final ImageView measureDetailImage;

  @NonNull
  public final View measureContainer;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView measure;

  @NonNull
  public final TextView nav;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderFee;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView productInfo;

  @NonNull
  public final TextView remarkInfo;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final TextView startTime;

  /**
   * Arguments arrive in bind's lookup order, and only views that have a field are kept after the
   * constructor returns.
   */
  private UiActivityTaskDetailStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clientContainer, @NonNull View feeContainer,
      @NonNull ImageView imgClientName, @NonNull ImageView measureDetailImage,
      @NonNull ImageView imgOrderAddress, @NonNull ImageView imgOrderTime,
      @NonNull ImageView imgPhoneNumber, @NonNull ImageView imgProduct,
      @NonNull ImageView imgRemark, @NonNull View measureContainer,
      @NonNull View phoneContainer, @NonNull TextView callPhone, @NonNull TextView clientName,
      @NonNull TextView measure, @NonNull TextView nav, @NonNull TextView orderAddress,
      @NonNull TextView orderFee, @NonNull TextView orderFeeTitle, @NonNull TextView orderNumber,
      @NonNull TextView phoneNumber, @NonNull TextView product, @NonNull TextView productInfo,
      @NonNull TextView remark, @NonNull TextView remarkInfo, @NonNull TextView signTime,
      @NonNull TextView startTime) {
    this.root = rootView;
    this.feeContainer = feeContainer;
    this.measureDetailImage = measureDetailImage;
    this.measureContainer = measureContainer;
    this.callPhone = callPhone;
    this.clientName = clientName;
    this.measure = measure;
    this.nav = nav;
    this.orderAddress = orderAddress;
    this.orderFee = orderFee;
    this.orderNumber = orderNumber;
    this.phoneNumber = phoneNumber;
    this.productInfo = productInfo;
    this.remarkInfo = remarkInfo;
    this.signTime = signTime;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UiActivityTaskDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own XML layout parameters are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityTaskDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which the
    // ConstraintLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.ui_activity_task_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityTaskDetailStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // IDs are tried in declaration order, so when several are missing the earliest one is
    // reported. For example, with tvOrderFee and tvSignTime both absent, the message names
    // tvOrderFee.
    missingId: {
      id = R.id.clientContainer;
      View clientContainer = rootView.findViewById(id);
      if (clientContainer == null) {
        break missingId;
      }

      id = R.id.feeContainer;
      View feeContainer = rootView.findViewById(id);
      if (feeContainer == null) {
        break missingId;
      }

      id = R.id.imgClientName;
      ImageView imgClientName = rootView.findViewById(id);
      if (imgClientName == null) {
        break missingId;
      }

      id = R.id.imgMeasureDetail;
      ImageView measureDetailImage = rootView.findViewById(id);
      if (measureDetailImage == null) {
        break missingId;
      }

      id = R.id.imgOrderAddress;
      ImageView imgOrderAddress = rootView.findViewById(id);
      if (imgOrderAddress == null) {
        break missingId;
      }

      id = R.id.imgOrderTime;
      ImageView imgOrderTime = rootView.findViewById(id);
      if (imgOrderTime == null) {
        break missingId;
      }

      id = R.id.imgPhoneNumber;
      ImageView imgPhoneNumber = rootView.findViewById(id);
      if (imgPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgRemark;
      ImageView imgRemark = rootView.findViewById(id);
      if (imgRemark == null) {
        break missingId;
      }

      id = R.id.measureContainer;
      View measureContainer = rootView.findViewById(id);
      if (measureContainer == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      // Like the other containers, this result is only checked for presence and passed on.
      // Removing phoneContainer from the layout still makes bind throw.
      View phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.tvCallPhone;
      TextView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.tvMeasure;
      TextView measure = rootView.findViewById(id);
      if (measure == null) {
        break missingId;
      }

      id = R.id.tvNav;
      TextView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.tvOrderAddress;
      TextView orderAddress = rootView.findViewById(id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderFee;
      // The assignment casts to TextView, so a tvOrderFee view of another class throws
      // ClassCastException rather than taking the named-ID path.
      TextView orderFee = rootView.findViewById(id);
      if (orderFee == null) {
        break missingId;
      }

      id = R.id.tvOrderFeeTitle;
      TextView orderFeeTitle = rootView.findViewById(id);
      if (orderFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView product = rootView.findViewById(id);
      if (product == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView productInfo = rootView.findViewById(id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tvRemarkInfo;
      TextView remarkInfo = rootView.findViewById(id);
      if (remarkInfo == null) {
        break missingId;
      }

      id = R.id.tvSignTime;
      TextView signTime = rootView.findViewById(id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException even after all 26 lookups passed.
      return new UiActivityTaskDetailStatusBinding((ConstraintLayout) rootView, clientContainer,
          feeContainer, imgClientName, measureDetailImage, imgOrderAddress, imgOrderTime,
          imgPhoneNumber, imgProduct, imgRemark, measureContainer, phoneContainer, callPhone,
          clientName, measure, nav, orderAddress, orderFee, orderFeeTitle, orderNumber, phoneNumber,
          product, productInfo, remark, remarkInfo, signTime, startTime);
    }
    // id still holds the failed lookup's ID here. getResourceName renders it as package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
