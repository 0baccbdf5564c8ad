package com.telvelia.install.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.chuangmi.service.install.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: adds what a subclass draws to the map and keeps its points for the
 * camera, gives its colours and icons, and adds the start and end markers once the route is drawn.
 */
public class RouteOverlayController {
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected AMap map;
    protected boolean markersVisible = true;

    private final List<LatLng> routePoints = new ArrayList<>();

    public RouteOverlayController(Context context) {
    }

    protected void addPolyline(PolylineOptions options) {
        map.addPolyline(options);
        routePoints.addAll(options.getPoints());
    }

    protected void addStationMarker(MarkerOptions options) {
        map.addMarker(options);
    }

    protected float getRouteWidth() {
        return 18f;
    }

    protected int getBusColor() {
        return Color.parseColor("#537EDC");
    }

    protected int getWalkColor() {
        return Color.parseColor("#6DB74D");
    }

    protected int getRailwayColor() {
        return Color.parseColor("#E4736A");
    }

    protected BitmapDescriptor getBusIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_route_bus);
    }

    protected BitmapDescriptor getWalkIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_route_walk);
    }

    protected BitmapDescriptor getTaxiIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_route_taxi);
    }

    /**
     * Adds the start and end markers on top of the drawn route.
     */
    protected void onRouteDrawn() {
        addStationMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_route_start)));
        addStationMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_route_end)));
    }

    /**
     * Moves the camera so the start, the end and every drawn point are in view.
     */
    public void zoomToRoute() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder().include(startPoint).include(endPoint);
        for (LatLng point : routePoints) {
            builder.include(point);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
