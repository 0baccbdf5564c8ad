/*
 * Binds the task-detail layout, looking up 27 views, among them a MapView, two CardView
 * containers, icons, dividers and many text fields. It exposes 14 of them plus the root as typed
 * fields. The inflate overloads inflate the layout and pass its root to bind, and bind may also be
 * called directly on an already inflated tree. bind walks the IDs in a fixed order and either
 * returns a fully populated binding or throws naming the first ID it could not find.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeTextView;

/**
 * Every public field is final and set in the constructor from a view bind found, so none of them
 * is null once an instance exists.
 */
public final class UiActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeTextView action;

  @NonNull
  public final ImageView customerServiceImage;

  /**
   * Handed out as the map library's own MapView type, so callers can drive it directly without
   * casting.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView nav;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView productDetail;

  @NonNull
  public final TextView productInfo;

  @NonNull
  public final TextView remarkInfo;

  @NonNull
  public final TextView type;

  /**
   * Parameters follow bind's lookup order, and only the views that have fields are kept after
   * construction.
   */
  private UiActivityTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView action, @NonNull ImageView clientImage,
      @NonNull ImageView customerServiceImage, @NonNull ImageView imgMap,
      @NonNull ImageView imgPhone, @NonNull ImageView imgProduct, @NonNull ImageView imgRemark,
      @NonNull CardView mapContainer, @NonNull MapView mapView,
      @NonNull CardView orderDetailContainer, @NonNull TextView callPhone,
      @NonNull TextView clientName, @NonNull TextView customerService, @NonNull TextView nav,
      @NonNull TextView orderAddress, @NonNull TextView orderNumber, @NonNull TextView orderTime,
      @NonNull TextView phoneNumber, @NonNull TextView product, @NonNull TextView productDetail,
      @NonNull TextView productInfo, @NonNull TextView remark, @NonNull TextView remarkInfo,
      @NonNull TextView tipInfo, @NonNull TextView type, @NonNull View viewDivider,
      @NonNull View viewDivider1) {
    this.root = rootView;
    this.action = action;
    this.customerServiceImage = customerServiceImage;
    this.mapView = mapView;
    this.callPhone = callPhone;
    this.clientName = clientName;
    this.nav = nav;
    this.orderAddress = orderAddress;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.phoneNumber = phoneNumber;
    this.productDetail = productDetail;
    this.productInfo = productInfo;
    this.remarkInfo = remarkInfo;
    this.type = type;
  }

  /**
   * Returns the same root that bind searched, so showing it shows exactly the views the fields
   * refer to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UiActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns the layout root. When attachToParent is
    // true, the root is added to parent afterwards, before bind runs.
    View root = inflater.inflate(R.layout.ui_activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order matters only for errors: it decides which ID is reported when several are
    // absent. For example, if tvNav and tvType are both missing, tvNav is named because it is
    // checked first.
    missingId: {
      id = R.id.btnAction;
      ShapeTextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.imgClient;
      ImageView clientImage = rootView.findViewById(id);
      if (clientImage == null) {
        break missingId;
      }

      id = R.id.imgCustomerService;
      ImageView customerServiceImage = rootView.findViewById(id);
      if (customerServiceImage == null) {
        break missingId;
      }

      id = R.id.imgMap;
      ImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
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

      id = R.id.mapContainer;
      // Each result is cast to the declared type on assignment. A view with this ID that is not a
      // CardView throws ClassCastException instead of reaching the named-ID error.
      CardView mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Field names follow the IDs only loosely: action comes from btnAction, customerServiceImage
      // from imgCustomerService, and the text fields drop the tv prefix.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.orderDetailContainer;
      CardView orderDetailContainer = rootView.findViewById(id);
      if (orderDetailContainer == null) {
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

      id = R.id.tvCustomerService;
      TextView customerService = rootView.findViewById(id);
      if (customerService == null) {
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

      id = R.id.tvOrderNumber;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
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

      id = R.id.tvProductDetail;
      TextView productDetail = rootView.findViewById(id);
      if (productDetail == null) {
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

      // Views without a field, such as this one and the two dividers below, must still be present.
      // Removing any of them from the layout makes bind throw.
      id = R.id.tvTipInfo;
      TextView tipInfo = rootView.findViewById(id);
      if (tipInfo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast. That is decided by the layout's root
      // element, which nothing above checks.
      return new UiActivityTaskDetailBinding((ConstraintLayout) rootView, action, clientImage,
          customerServiceImage, imgMap, imgPhone, imgProduct, imgRemark, mapContainer, mapView,
          orderDetailContainer, callPhone, clientName, customerService, nav, orderAddress,
          orderNumber, orderTime, phoneNumber, product, productDetail, productInfo, remark,
          remarkInfo, tipInfo, type, viewDivider, viewDivider1);
    }
    // Reached only via a break, with id left at the failed lookup. getResourceName turns that ID
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
