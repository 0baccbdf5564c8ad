/*
 * Stand-in for AMap's location SDK (com.amap.api.location, not served by the Maven registry): a
 * plain device stand-in that hands on to Android's LocationManager. Only the members the app calls.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/** Asks LocationManager for fixes as the option says and passes each on to the listener. */
public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!option.isMockEnable() && location.isFromMockProvider()) {
                return;
            }
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        // Only one provider is asked here: network in Battery_Saving or when GPS is off. The AMap
        // SDK's high-accuracy mode combines GPS with network positioning.
        String provider = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        try {
            // Any last-known fix is delivered here, whatever its age, unlike the AMap SDK's
            // latest-fix option, which waits for the most accurate recent fix.
            if (option.isOnceLocation() && option.isOnceLocationLatest()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(new AMapLocation(last));
                    return;
                }
            }
            started = true;
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            started = false;
            deliver(AMapLocation.failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
        } catch (IllegalArgumentException e) {
            started = false;
            deliver(AMapLocation.failure(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "没有可用的定位来源:" + provider));
        }
    }

    public void stopLocation() {
        if (started) {
            started = false;
            manager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
