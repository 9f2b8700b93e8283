/*
 * Builds and posts one high-priority notification that opens the dashboard activity when tapped,
 * and clears every posted notification. Both are extension functions on NotificationManager, so
 * callers must bring them into scope, for example with with(FcmUtility).
 */
package com.renbetix.trackQilk.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.view.DashboardActivity

object FcmUtility {
    /**
     * Used as both the pending-intent request code and the notify id, so each new notification
     * replaces the one before it instead of stacking.
     */
    private const val NOTIFICATION_ID = 1
    fun NotificationManager.sendNotification(
        title: String, messageBody: String,
        applicationContext: Context
    ) {
        val contentIntent = Intent(applicationContext, DashboardActivity::class.java)
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent that has the same request code,
        // and FLAG_IMMUTABLE meets the mutability-flag rule on Android 12 and later.
        val contentPendingIntent = PendingIntent.getActivity(
            applicationContext, NOTIFICATION_ID, contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8 and later the notification shows only if a channel with this resource's id
        // already exists.
        val builder = NotificationCompat.Builder(
            applicationContext,
            applicationContext.getString(R.string.app_notification_channel_id)
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setContentIntent(contentPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
        notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * Extension function to cancel all notifications in the Notification Manager.
     */
    fun NotificationManager.cancelNotifications() {
        cancelAll()
    }
}
