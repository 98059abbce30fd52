package app.notify

import android.app.PendingIntent

/**
 * Shows and clears the app's push notifications. NotificationHelper implements it; callers use the
 * short names show, clearAll and initialize.
 */
interface NotificationManager2 {

    fun showNotification(title: String, text: String, pendingIntent: PendingIntent)

    fun clearNotifications()

    /**
     * A push message without a notification part has no title or body; those show as empty text.
     */
    fun show(title: String?, text: String?, pendingIntent: PendingIntent) =
        showNotification(title.orEmpty(), text.orEmpty(), pendingIntent)

    fun clearAll() = clearNotifications()

    /**
     * Called when the root screen starts. NotificationHelper creates its channel when it is built,
     * so by the time a caller holds one there is nothing left to set up.
     */
    fun initialize() {}
}
