/*
 * Receives the fresh network fix that LocationHelper.startLocation requests and passes it to the
 * helper's onLocation, which resolves it to a province and city; status and provider changes need
 * no handling.
 */
package com.cydetra.todayDating.manage;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Hands the location fix on to the LocationHelper.
 */
final class LocationFixListener implements LocationListener {
    private final LocationHelper helper;

    LocationFixListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Called on the main thread, because startLocation registers this listener with the main
        // looper.
        helper.onLocation(location);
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
}
