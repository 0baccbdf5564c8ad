package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeTextView;
import com.telvelia.install.task.MapContainerLayout;

/**
 * Typed references to the views of the ui_activity_task_notify_detail layout, whose root is a
 * FrameLayout. Instances come only from bind or inflate because the constructor is private.
 */
public final class UiActivityTaskNotifyDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ShapeTextView btnAccept;
    public final ShapeTextView btnDeny;
    public final ImageView imgNav;
    public final MapView mapView;
    public final RecyclerView rvList;
    public final TextView tvOrderAddress;
    public final TextView tvOrderDistance;
    public final TextView tvOrderFee;
    public final TextView tvOrderNumber;
    public final TextView tvOrderTime;
    public final TextView tvOrderType;
    public final TextView tvProductInfo;
    public final TextView tvRemarkInfo;

    /**
     * Receives every view that bind located but keeps only the ones exposed as fields. The others
     * must still exist for bind to succeed.
     */
    private UiActivityTaskNotifyDetailBinding(FrameLayout rootView, ShapeTextView btnAccept, ShapeTextView btnDeny, ImageView imgClientName, ImageView imgClientNameMask, ImageView imgNav, ImageView imgOrderAddress, ImageView imgOrderTime, ImageView imgPhoneNumber, ImageView imgPhoneNumberMask, ImageView imgProduct, ImageView imgRemark, MapContainerLayout mapContainer, MapView mapView, ConstraintLayout navContainer, RecyclerView rvList, ShapeConstraintLayout taskInfoContainer, TextView tvOrderAddress, TextView tvOrderDistance, TextView tvOrderFee, TextView tvOrderNumber, TextView tvOrderPriceTitle, TextView tvOrderTime, TextView tvOrderType, TextView tvProduct, TextView tvProductInfo, TextView tvRemark, TextView tvRemarkInfo, View viewDivider1) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnDeny = btnDeny;
        this.imgNav = imgNav;
        this.mapView = mapView;
        this.rvList = rvList;
        this.tvOrderAddress = tvOrderAddress;
        this.tvOrderDistance = tvOrderDistance;
        this.tvOrderFee = tvOrderFee;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderType = tvOrderType;
        this.tvProductInfo = tvProductInfo;
        this.tvRemarkInfo = tvRemarkInfo;
    }

    @Override // c.t.a
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_ attributes produce no LayoutParams until some container
     * adds the view.
     */
    public static UiActivityTaskNotifyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the call returns the layout's own root and not
     * the parent, which is the view bind expects. The parent is still passed so that LayoutParams
     * of its type are built.
     */
    public static UiActivityTaskNotifyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_task_notify_detail, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing. rootView
     * must be a FrameLayout. That cast runs only after every lookup succeeds, so a missing view is
     * reported before a wrong root type.
     */
    public static UiActivityTaskNotifyDetailBinding bind(View rootView) {
        // id always holds the most recently looked-up id, so the exception at the end names the
        // view that was missing.
        int id = R.id.btnAccept;
        // findViewById searches rootView and all its descendants. A view of another type under
        // this id fails here with ClassCastException, not with the missing-view error.
        ShapeTextView shapeTextView = (ShapeTextView) rootView.findViewById(id);
        if (shapeTextView != null) {
            id = R.id.btnDeny;
            ShapeTextView shapeTextView2 = (ShapeTextView) rootView.findViewById(id);
            if (shapeTextView2 != null) {
                id = R.id.imgClientName;
                ImageView imageView = (ImageView) rootView.findViewById(id);
                if (imageView != null) {
                    id = R.id.imgClientNameMask;
                    ImageView imageView2 = (ImageView) rootView.findViewById(id);
                    if (imageView2 != null) {
                        id = R.id.imgNav;
                        ImageView imageView3 = (ImageView) rootView.findViewById(id);
                        if (imageView3 != null) {
                            id = R.id.imgOrderAddress;
                            ImageView imageView4 = (ImageView) rootView.findViewById(id);
                            if (imageView4 != null) {
                                id = R.id.imgOrderTime;
                                ImageView imageView5 = (ImageView) rootView.findViewById(id);
                                if (imageView5 != null) {
                                    id = R.id.imgPhoneNumber;
                                    ImageView imageView6 = (ImageView) rootView.findViewById(id);
                                    if (imageView6 != null) {
                                        id = R.id.imgPhoneNumberMask;
                                        ImageView imageView7 = (ImageView) rootView.findViewById(id);
                                        if (imageView7 != null) {
                                            id = R.id.imgProduct;
                                            ImageView imageView8 = (ImageView) rootView.findViewById(id);
                                            if (imageView8 != null) {
                                                id = R.id.imgRemark;
                                                ImageView imageView9 = (ImageView) rootView.findViewById(id);
                                                if (imageView9 != null) {
                                                    id = R.id.mapContainer;
                                                    MapContainerLayout mapContainerLayout = (MapContainerLayout) rootView.findViewById(id);
                                                    if (mapContainerLayout != null) {
                                                        // Only the MapView is located here. This binding
                                                        // forwards none of its lifecycle calls; that is left
                                                        // to the owner.
                                                        id = R.id.mapView;
                                                        MapView mapView = (MapView) rootView.findViewById(id);
                                                        if (mapView != null) {
                                                            id = R.id.navContainer;
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
                                                            if (constraintLayout != null) {
                                                                id = R.id.rvList;
                                                                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                                                                if (recyclerView != null) {
                                                                    id = R.id.taskInfoContainer;
                                                                    ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) rootView.findViewById(id);
                                                                    if (shapeConstraintLayout != null) {
                                                                        id = R.id.tvOrderAddress;
                                                                        TextView textView = (TextView) rootView.findViewById(id);
                                                                        if (textView != null) {
                                                                            id = R.id.tvOrderDistance;
                                                                            TextView textView2 = (TextView) rootView.findViewById(id);
                                                                            if (textView2 != null) {
                                                                                id = R.id.tvOrderFee;
                                                                                TextView textView3 = (TextView) rootView.findViewById(id);
                                                                                if (textView3 != null) {
                                                                                    id = R.id.tvOrderNumber;
                                                                                    TextView textView4 = (TextView) rootView.findViewById(id);
                                                                                    if (textView4 != null) {
                                                                                        id = R.id.tvOrderPriceTitle;
                                                                                        TextView textView5 = (TextView) rootView.findViewById(id);
                                                                                        if (textView5 != null) {
                                                                                            id = R.id.tvOrderTime;
                                                                                            TextView textView6 = (TextView) rootView.findViewById(id);
                                                                                            if (textView6 != null) {
                                                                                                id = R.id.tvOrderType;
                                                                                                TextView textView7 = (TextView) rootView.findViewById(id);
                                                                                                if (textView7 != null) {
                                                                                                    id = R.id.tvProduct;
                                                                                                    TextView textView8 = (TextView) rootView.findViewById(id);
                                                                                                    if (textView8 != null) {
                                                                                                        id = R.id.tvProductInfo;
                                                                                                        TextView textView9 = (TextView) rootView.findViewById(id);
                                                                                                        if (textView9 != null) {
                                                                                                            id = R.id.tvRemark;
                                                                                                            TextView textView10 = (TextView) rootView.findViewById(id);
                                                                                                            if (textView10 != null) {
                                                                                                                id = R.id.tvRemarkInfo;
                                                                                                                TextView textView11 = (TextView) rootView.findViewById(id);
                                                                                                                if (textView11 != null) {
                                                                                                                    // viewDivider1 is taken as a plain View, so any view
                                                                                                                    // type with this id passes the check.
                                                                                                                    id = R.id.viewDivider1;
                                                                                                                    View viewById = rootView.findViewById(id);
                                                                                                                    if (viewById != null) {
                                                                                                                        // The arguments must follow the constructor's
                                                                                                                        // parameter order. Many neighbours share a type
                                                                                                                        // (nine ImageViews, eleven TextViews), so a swap
                                                                                                                        // still compiles and binds the wrong view.
                                                                                                                        return new UiActivityTaskNotifyDetailBinding((FrameLayout) rootView, shapeTextView, shapeTextView2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, mapContainerLayout, mapView, constraintLayout, recyclerView, shapeConstraintLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, viewById);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives "package:type/entry", so
        // a missing tvOrderFee yields a message ending in ":id/tvOrderFee".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
