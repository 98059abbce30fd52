package intents

import android.content.Context

/**
 * Holds the context the push service builds its notifications' intents with.
 */
class NotificationIntentFactory(val context: Context)
