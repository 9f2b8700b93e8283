/*
 * Registers itself for connectivity broadcasts in start and removes itself in stop, passing the
 * handler a fresh online check on every broadcast. stop has to follow a matching start, because
 * the platform throws IllegalArgumentException when unregistering a receiver that is not
 * registered.
 */
package com.renbetix.trackQilk.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.renbetix.trackQilk.utility.NetworkConnection;

/**
 * Tells its handler whether the device is online each time the connectivity changes, between
 * start() and stop().
 */
public class NetworkManager extends BroadcastReceiver {

    public interface NetworkHandler {
        void onNetworkUpdate(boolean isOnline);
    }

    private final Context context;
    private final NetworkHandler handler;

    public NetworkManager(Context context, NetworkHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public boolean isOnline() {
        return NetworkConnection.isConnected(context);
    }

    public void start() {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stop() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are ignored and the state is queried again, so two broadcasts in a
        // row can report the same value twice.
        handler.onNetworkUpdate(isOnline());
    }
}
