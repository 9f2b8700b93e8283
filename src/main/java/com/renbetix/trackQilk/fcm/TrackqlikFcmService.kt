package com.renbetix.trackQilk.fcm

import android.app.NotificationManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class TrackqlikFcmService : FirebaseMessagingService() {
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // All messages are dropped while userData is null, so nothing is posted to observers or
        // shown.
        if (SharedPreferencesHelper.getInstance().userData != null) {
            val data = remoteMessage.data
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            // The data payload is always forwarded, even when the title or body keys are missing;
            // those fields then stay null.
            run {
                val title: String? = data["title"]
                val message: String? = data["body"]
                val notificationBody = NotificationBody()
                notificationBody.title = title
                notificationBody.message = message
                Singleton.notificationMessage.postValue(notificationBody)
            }
            // The system notification comes only from the notification payload, so data-only
            // messages reach observers but show nothing.
            val notification = remoteMessage.notification
            if (notification != null) {
                Log.d(TAG, "Message Notification Body: " + notification.body)
                sendNotification(notification.title.orEmpty(), notification.body.orEmpty())
            }
        }
    }

    /**
     * Called when a new FCM token is generated.
     */
    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    /**
     * Stores the new token and marks it as not yet synced.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        val sharedPreferencesHelper = SharedPreferencesHelper.getInstance()
        if (sharedPreferencesHelper != null) {
            // The flag is cleared every time a token is replaced, so a stored token is treated as
            // unsynced until something sets it back.
            sharedPreferencesHelper.setFcmTokenSynced(false)
            sharedPreferencesHelper.fcmToken = token
            sharedPreferencesHelper.userInfoDetails
        }
    }

    /**
     * Build and show a notification containing the received FCM message.
     *
     * @param title       The Notification title.
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(title: String, messageBody: String) {
        val notificationManager =
            ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
                    as NotificationManager

        // The extension is declared inside FcmUtility, so it is only callable with that object in
        // scope as a receiver.
        with(FcmUtility) { notificationManager.sendNotification(title, messageBody, applicationContext) }
    }

    companion object {
        private val TAG: String = "MyFirebaseMsgService"
    }
}
