/*
 * A foreground service that owns one TrackingController for as long as it lives. onCreate posts
 * the ongoing notification and then starts the controller, and onDestroy stops the controller.
 * onBind returns null, so the service cannot be bound and is driven only by start and stop
 * requests.
 */
package com.renbetix.trackQilk.tracker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.renbetix.trackQilk.R;

/**
 * Runs the TrackingController in the foreground, which also gives the duty screen its position.
 */
public class TrackingService extends Service {

    private static final int NOTIFICATION_ID = 2; // FcmUtility posts pushes under 1
    private static final String CHANNEL_ID = "tracking";

    private TrackingController trackingController;

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26. Below that level the builder's channel id
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The notification is posted before the controller starts, so the service is already in
        // the foreground when tracking begins.
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.tracking_notification))
                .build());
        trackingController = new TrackingController(this);
        trackingController.start();
    }

    @Override
    public void onDestroy() {
        // Set in onCreate, which the platform always runs before onDestroy.
        trackingController.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
