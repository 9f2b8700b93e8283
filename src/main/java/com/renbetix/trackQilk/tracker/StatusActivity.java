/*
 * Writes each message to the Android log at info level, tagged with the class's simple name; the
 * messages are neither kept nor shown.
 */
package com.renbetix.trackQilk.tracker;

import android.util.Log;

/**
 * The tracker's status log.
 */
public class StatusActivity {

    public static void addMessage(String message) {
        Log.i(StatusActivity.class.getSimpleName(), message);
    }
}
