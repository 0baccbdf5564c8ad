/*
 * Inflates or wraps the task notification detail layout and resolves its views by ID into one
 * object, so callers reach the accept and deny buttons, the map, the list and the order text
 * fields without repeated lookups. Both inflate overloads end in bind. bind walks a fixed list of
 * twenty-eight IDs and either builds the binding or throws on the first ID it cannot find. The
 * root is held privately and returned through getRoot. Every other kept reference is a public
 * final field, set once in the constructor.
 */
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
 * As a ViewBinding, code that only knows the interface can still reach the layout root through
 * getRoot. Only thirteen of the twenty-eight looked-up views are kept as public fields. The other
 * fifteen must exist in the layout for bind to succeed, but they cannot be reached through this
 * object.
 */
public final class UiActivityTaskNotifyDetailBinding implements ViewBinding {
    /**
     * bind casts the passed view to FrameLayout, so the layout's top element must be a FrameLayout
     * or a subclass of it.
     */
    private final FrameLayout rootView;
    /**
     * findViewById's generic result is cast on assignment in bind. If the layout puts a different
     * view class under this ID, bind fails with a ClassCastException rather than the missing-view
     * exception.
     */
    public final ShapeTextView btnAccept;
    public final ShapeTextView btnDeny;
    public final ImageView imgNav;
    /**
     * The binding only stores this reference and calls no method on it; any setup of the map is
     * left to the caller.
     */
    public final MapView mapView;
    /**
     * No adapter or layout manager is set here; whoever uses the binding must supply them.
     */
    public final RecyclerView rvList;
    /**
     * The binding sets no text on any of these views; callers fill them.
     */
    public final TextView tvOrderAddress;
    public final TextView tvOrderDistance;
    public final TextView tvOrderFee;
    public final TextView tvOrderNumber;
    public final TextView tvOrderTime;
    public final TextView tvOrderType;
    public final TextView tvProductInfo;
    public final TextView tvRemarkInfo;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Parameters follow bind's lookup order. Only the root and thirteen views are copied
     * into fields; the remaining fifteen arguments are not kept.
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

    /**
     * Returns the same FrameLayout passed to bind. The covariant return type spares callers a
     * cast.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With a null parent the inflater has no
     * container from which to derive layout params for the root.
     */
    public static UiActivityTaskNotifyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException.
     */
    public static UiActivityTaskNotifyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when a parent is given. The parent still
        // supplies layout params for the root, and the inflater returns the layout's own root
        // rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.ui_activity_task_notify_detail, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the inflated view
            // remains attached to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all of its descendants. One nested null check per view
     * means the constructor runs only when all twenty-eight are present. id is overwritten just
     * before each lookup. When a lookup returns null, the chain falls through with id still
     * holding that view's ID, and the exception below reports it.
     */
    public static UiActivityTaskNotifyDetailBinding bind(View rootView) {
        // This starting value is the one reported if btnAccept itself is missing.
        int id = R.id.btnAccept;
        ShapeTextView btnAccept = rootView.findViewById(id);
        if (btnAccept != null) {
            id = R.id.btnDeny;
            ShapeTextView btnDeny = rootView.findViewById(id);
            if (btnDeny != null) {
                // Example: btnAccept and btnDeny are found but the layout has no imgClientName.
                // Here id becomes R.id.imgClientName, the null check fails, and every enclosing
                // block is skipped. The message then ends with the name getResourceName gives for
                // that ID, in the package:id/imgClientName form.
                id = R.id.imgClientName;
                ImageView imgClientName = rootView.findViewById(id);
                if (imgClientName != null) {
                    id = R.id.imgClientNameMask;
                    ImageView imgClientNameMask = rootView.findViewById(id);
                    if (imgClientNameMask != null) {
                        id = R.id.imgNav;
                        ImageView imgNav = rootView.findViewById(id);
                        if (imgNav != null) {
                            id = R.id.imgOrderAddress;
                            ImageView imgOrderAddress = rootView.findViewById(id);
                            if (imgOrderAddress != null) {
                                id = R.id.imgOrderTime;
                                ImageView imgOrderTime = rootView.findViewById(id);
                                if (imgOrderTime != null) {
                                    id = R.id.imgPhoneNumber;
                                    ImageView imgPhoneNumber = rootView.findViewById(id);
                                    if (imgPhoneNumber != null) {
                                        id = R.id.imgPhoneNumberMask;
                                        ImageView imgPhoneNumberMask = rootView.findViewById(id);
                                        if (imgPhoneNumberMask != null) {
                                            id = R.id.imgProduct;
                                            ImageView imgProduct = rootView.findViewById(id);
                                            if (imgProduct != null) {
                                                id = R.id.imgRemark;
                                                ImageView imgRemark = rootView.findViewById(id);
                                                if (imgRemark != null) {
                                                    id = R.id.mapContainer;
                                                    MapContainerLayout mapContainer = rootView.findViewById(id);
                                                    if (mapContainer != null) {
                                                        id = R.id.mapView;
                                                        // Only the first missing view is ever reported. If
                                                        // both mapContainer and mapView are absent, the
                                                        // message names mapContainer alone, because the
                                                        // chain stops there.
                                                        MapView mapView = rootView.findViewById(id);
                                                        if (mapView != null) {
                                                            id = R.id.navContainer;
                                                            ConstraintLayout navContainer = rootView.findViewById(id);
                                                            if (navContainer != null) {
                                                                id = R.id.rvList;
                                                                RecyclerView rvList = rootView.findViewById(id);
                                                                if (rvList != null) {
                                                                    id = R.id.taskInfoContainer;
                                                                    ShapeConstraintLayout taskInfoContainer = rootView.findViewById(id);
                                                                    if (taskInfoContainer != null) {
                                                                        id = R.id.tvOrderAddress;
                                                                        TextView tvOrderAddress = rootView.findViewById(id);
                                                                        if (tvOrderAddress != null) {
                                                                            id = R.id.tvOrderDistance;
                                                                            TextView tvOrderDistance = rootView.findViewById(id);
                                                                            if (tvOrderDistance != null) {
                                                                                id = R.id.tvOrderFee;
                                                                                TextView tvOrderFee = rootView.findViewById(id);
                                                                                if (tvOrderFee != null) {
                                                                                    id = R.id.tvOrderNumber;
                                                                                    TextView tvOrderNumber = rootView.findViewById(id);
                                                                                    if (tvOrderNumber != null) {
                                                                                        id = R.id.tvOrderPriceTitle;
                                                                                        // tvOrderPriceTitle is required even though no field
                                                                                        // exposes it. Removing it from the layout makes bind
                                                                                        // throw even if every exposed view exists.
                                                                                        TextView tvOrderPriceTitle = rootView.findViewById(id);
                                                                                        if (tvOrderPriceTitle != null) {
                                                                                            id = R.id.tvOrderTime;
                                                                                            TextView tvOrderTime = rootView.findViewById(id);
                                                                                            if (tvOrderTime != null) {
                                                                                                id = R.id.tvOrderType;
                                                                                                TextView tvOrderType = rootView.findViewById(id);
                                                                                                if (tvOrderType != null) {
                                                                                                    id = R.id.tvProduct;
                                                                                                    TextView tvProduct = rootView.findViewById(id);
                                                                                                    if (tvProduct != null) {
                                                                                                        id = R.id.tvProductInfo;
                                                                                                        TextView tvProductInfo = rootView.findViewById(id);
                                                                                                        if (tvProductInfo != null) {
                                                                                                            id = R.id.tvRemark;
                                                                                                            TextView tvRemark = rootView.findViewById(id);
                                                                                                            if (tvRemark != null) {
                                                                                                                id = R.id.tvRemarkInfo;
                                                                                                                TextView tvRemarkInfo = rootView.findViewById(id);
                                                                                                                if (tvRemarkInfo != null) {
                                                                                                                    id = R.id.viewDivider1;
                                                                                                                    View viewDivider1 = rootView.findViewById(id);
                                                                                                                    if (viewDivider1 != null) {
                                                                                                                        // Reached only when all twenty-eight checks pass.
                                                                                                                        // The cast to FrameLayout comes last, so a wrong
                                                                                                                        // root type with every ID present gives a
                                                                                                                        // ClassCastException, not the NullPointerException
                                                                                                                        // below.
                                                                                                                        return new UiActivityTaskNotifyDetailBinding((FrameLayout) rootView, btnAccept, btnDeny, imgClientName, imgClientNameMask, imgNav, imgOrderAddress, imgOrderTime, imgPhoneNumber, imgPhoneNumberMask, imgProduct, imgRemark, mapContainer, mapView, navContainer, rvList, taskInfoContainer, tvOrderAddress, tvOrderDistance, tvOrderFee, tvOrderNumber, tvOrderPriceTitle, tvOrderTime, tvOrderType, tvProduct, tvProductInfo, tvRemark, tvRemarkInfo, viewDivider1);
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
        // getResourceName turns the int in id into its resource name, so the message shows a
        // readable ID instead of a raw number. It describes exactly one view, the first missing in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
