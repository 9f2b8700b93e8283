package com.renbetix.trackQilk.fcm

/**
 * The title and text of a pushed message, for the screen in front to show.
 */
class NotificationBody {
    var title: String? = null
    var message: String? = null
}
