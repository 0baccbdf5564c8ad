/*
 * Stand-in for AMap's location SDK (com.amap.api.location, not served by the Maven registry): a
 * plain device stand-in that hands on to Android's LocationManager. Only the members the app calls.
 */
package com.amap.api.location;

/** Receives each fix, or a failure carried as an error code. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
