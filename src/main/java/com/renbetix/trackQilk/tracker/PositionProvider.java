/*
 * Subscribes to the GPS provider with a minimum time of 10 s and no minimum distance, and turns
 * each Location into a Position. Each Position has id 0, the fix's own time, and the agent id read
 * from preferences at the moment the fix arrives. startUpdates and stopUpdates are meant to be
 * called as a pair. This class calls only onPositionUpdate on the listener, never onPositionError.
 */
package com.renbetix.trackQilk.tracker;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Date;

/**
 * Reads the device's location from the platform's GPS provider and hands each fix on as a
 * Position of the signed-in agent.
 */
public class PositionProvider implements LocationListener {

    /**
     * The value is in milliseconds and is passed as the minimum time between updates.
     */
    private static final long INTERVAL = 10 * 1000;

    public interface PositionListener {
        void onPositionUpdate(Position position);
        void onPositionError(Throwable error);
    }

    private final Context context;
    private final PositionListener listener;
    private final LocationManager locationManager;

    public PositionProvider(Context context, PositionListener listener) {
        this.context = context;
        this.listener = listener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Throws SecurityException without location permission.
     */
    public void startUpdates() {
        // A minimum distance of 0 means fixes are not filtered by how far the device moved. The
        // calling thread needs a Looper, because callbacks are delivered on it.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL, 0, this);
    }

    public void stopUpdates() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The default is -1 when no user id has been stored, so such positions carry agent -1.
        int agentID = PrefrenceUtils.getUserIDPreference(context, Constants.PREF_USERID, -1);
        // The id is 0 because DatabaseHelper's insert leaves the id column out and SQLite assigns
        // it.
        listener.onPositionUpdate(new Position(0, agentID, new Date(location.getTime()),
                location.getLatitude(), location.getLongitude()));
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
