/*
 * Runs once when the process starts. It stores the instance and the application context in static
 * fields, initialises Firebase and registers a high-importance notification channel. The static
 * getters return null until onCreate has run.
 */
package com.renbetix.trackQilk.drawer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.FirebaseApp;
import com.renbetix.trackQilk.R;

/**
 * The application: holds the context and the screen in front for code that has no other way to
 * reach them.
 */
public class TrackQlikApplication extends Application {
    /**
     * context and appContext hold the same application context once onCreate has assigned them.
     */
    public static Context context;
    public static Context appContext;
    public static TrackQlikApplication instance;
    /**
     * This field is not assigned in this class; it holds whatever other code sets.
     */
    public Activity currentFocussedActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        appContext = context;
        FirebaseApp.initializeApp(this);
        // The channel id and name come from string resources. Re-creating a channel with an
        // existing id on a later start is accepted, and on platform versions without channels the
        // compat call does nothing.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                getString(R.string.app_notification_channel_id), NotificationManagerCompat.IMPORTANCE_HIGH).setName(getString(R.string.app_name)).build());
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TrackQlikApplication getInstance() {
        return instance;
    }
}
