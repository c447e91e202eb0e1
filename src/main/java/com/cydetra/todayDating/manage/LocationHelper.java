/*
 * Fills the user's province and city from the network provider. startLocation resolves the last
 * known fix, if there is one, and then asks for one fresh fix, which LocationFixListener hands
 * back to onLocation. onLocation reverse-geocodes a fix to at most one address and writes the
 * shared singleton fields that the getters read. When permission, the provider, the geocoder or
 * the lookup fails, the fields keep their values.
 */
package com.cydetra.todayDating.manage;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.cydetra.todayDating.GlSysApp;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The user's province and city, found from one network location fix; both stay empty strings
 * until a fix has been resolved to an address.
 */
public final class LocationHelper {
    private static LocationHelper instance;

    protected String province = "";
    protected String city = "";

    /**
     * Creates the single instance on first use; synchronized so that two threads cannot each
     * create one.
     */
    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private LocationHelper() {

    }

    public void startLocation() {
        LocationManager manager = (LocationManager) GlSysApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        try {
            // A cached fix gives values at once, before the fresh fix arrives.
            Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (last != null) {
                onLocation(last);
            }
            manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationFixListener(this),
                    Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission or no network provider: the values stay empty.
            Timber.w(e, "location unavailable");
        }
    }

    void onLocation(Location location) {
        // Without a geocoder backend no address can be found, so nothing changes.
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(GlSysApp.getInstance(), Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            // A null part keeps the earlier value instead of clearing it, so a later fix only adds
            // what it knows.
            if (address.getAdminArea() != null) {
                province = address.getAdminArea();
            }
            if (address.getLocality() != null) {
                city = address.getLocality();
            }
        } catch (IOException e) {
            Timber.w(e, "geocoding failed");
        }
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
