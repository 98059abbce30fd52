/*
 * Turns Firebase Cloud Messaging events into local notifications and hands each new registration
 * token to a use case. Dependencies are injected in onCreate, which runs before the framework
 * delivers any message or token callback. The notification_type entry in a message's data picks
 * its type. Only LINK with a non-empty link opens that URL in a browser; every other case opens
 * RootActivity. Token uploads run in a coroutine scope that the service owns and cancels in
 * onDestroy.
 */
package com.renralix.presentation.firebase

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renralix.presentation.screen.root.RootActivity

import functions.DaggerServiceComponent

import intents.NotificationIntentFactory

import javax.inject.Inject

import app.logging.Logger.debug as log

import app.notify.NotificationManager2

import app.usecase4.SendPushTokenUseCase

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RenralixMessagingService : FirebaseMessagingService() {

    /**
     * Runs on the main thread, and SupervisorJob keeps one failed token upload from cancelling
     * later ones.
     */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineName("RenralixMessagingService")
    )

    @Inject
    lateinit var updateTokenUseCase: SendPushTokenUseCase

    @Inject
    lateinit var notificationManager: NotificationManager2

    @Inject
    lateinit var notificationIntentFactory: NotificationIntentFactory

    override fun onCreate() {
        // Fills the lateinit fields; reading any of them before this throws
        // UninitializedPropertyAccessException.
        DaggerServiceComponent.factory().create(applicationContext).inject(this)
    }

    override fun onDestroy() {
        // Cancels any token upload still running, so it does not outlive the service.
        scope.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        log("FCMMessage received.")
        // Title and body are null for data-only messages.
        log("FCMMessage title = ${message.notification?.title}, body = ${message.notification?.body}, payload = ${message.data}")

        // Unrecognised or missing types fall back to OTHER
        val notificationType = when (message.data["notification_type"]) {
            "CO2 LEVEL" -> NotificationType.CO2_LEVEL
            "NO MESSAGES" -> NotificationType.NO_MESSAGES
            "TEXT WARNING" -> NotificationType.TEXT_WARNING
            "LOCATION" -> NotificationType.LOCATION
            "DEVICE IS OFF" -> NotificationType.DEVICE_IS_OFF
            "LINK" -> NotificationType.LINK
            "ROSETTE CONNECT" -> NotificationType.ROSETTE_CONNECT
            "ROSETTE DISCONNECT" -> NotificationType.ROSETTE_DISCONNECT
            "COMPONENT ISSUES NC" -> NotificationType.COMPONENT_ISSUES_NC
            "COMPONENT ISSUES SC" -> NotificationType.COMPONENT_ISSUES_SC
            else -> NotificationType.OTHER
        }
        // A link is read only for LINK messages. For example, notification_type LINK with an empty
        // or absent link still opens RootActivity below.
        val link = when (notificationType) {
            NotificationType.LINK -> message.data["link"]
            else -> null
        }

        val title = message.notification?.title
        val body = message.notification?.body
        val manager = notificationManager

        // Link notifications open the browser, all others open the app
        val notificationIntent = if (notificationType == NotificationType.LINK && !link.isNullOrEmpty()) {
            val factory = notificationIntentFactory
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
            // clears the existing task first.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later targets.
            // UPDATE_CURRENT refreshes a matching existing PendingIntent, since request code 0 is
            // shared.
            PendingIntent.getActivity(
                factory.context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            val factory = notificationIntentFactory
            // Explicit intent to RootActivity, used for every type other than a usable LINK.
            val intent = Intent(factory.context, RootActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            PendingIntent.getActivity(
                factory.context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Title and body are passed on even when null.
        manager.show(title, body, notificationIntent)
    }

    override fun onNewToken(token: String) {
        scope.launch {
            // The result is not used, and onComplete does nothing.
            updateTokenUseCase.execute(
                parameters = token,
                callback = CoroutineUseCase.Callbacks<Any?>(
                    onComplete = {
                    }
                )
            )
        }
    }
}
