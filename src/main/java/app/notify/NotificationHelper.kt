/*
 * Posts notifications on a single app channel and removes them. The constructor creates that
 * channel on Android O and later, before any notification is shown. showNotification builds a
 * sound-enabled notification that dismisses itself when tapped. clearNotifications removes every
 * notification this app is currently showing.
 */
package app.notify

import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.renralix.R

/**
 * Shows push notifications on the app's notification channel and clears them.
 */
class NotificationHelper(
    private val context: Context
) : NotificationManager2 {

    /**
     * The system service is fetched on first use, but on O and later the init block uses it right
     * away.
     */
    private val notificationManager = lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    }

    private val channelId = context.getString(R.string.push_channel_id)

    init {
        // Channels exist only from API 26, so older devices post without one and the channel id is
        // ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.channel_name)
            val importance = android.app.NotificationManager.IMPORTANCE_HIGH
            notificationManager.value.createNotificationChannel(
                android.app.NotificationChannel(channelId, name, importance)
            )
        }
    }

    override fun showNotification(title: String, text: String, pendingIntent: android.app.PendingIntent) {
        // The device's default notification tone, used on versions where the channel does not
        // control sound.
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(context, channelId).apply {
            // small icon of the wrapped notification
            setSmallIcon(R.drawable.ic_push)
            setContentTitle(title)
            setContentText(text)
            setContentIntent(pendingIntent)
            // Tapping the notification fires pendingIntent and dismisses the notification.
            setAutoCancel(true)
            setSound(soundUri)
            // high priority
            priority = 1
        }

        try {
            // The id is always 1, so a new notification replaces the one on screen instead of
            // stacking.
            notificationManager.value.notify(1, builder.build())
        } catch (exception: Exception) {
            // A failure is logged and not rethrown, so the caller never sees it.
            timber.log.Timber.e(exception, "Failed to show notification")
        }
    }

    override fun clearNotifications() {
        // cancelAll also removes this app's notifications that were posted with ids other than 1.
        notificationManager.value.cancelAll()
    }
}
