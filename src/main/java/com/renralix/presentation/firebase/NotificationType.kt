package com.renralix.presentation.firebase

/**
 * The kinds of push message, from the message's `notification_type`; anything else is OTHER.
 */
enum class NotificationType {
    CO2_LEVEL,
    NO_MESSAGES,
    TEXT_WARNING,
    LOCATION,
    DEVICE_IS_OFF,
    LINK,
    ROSETTE_CONNECT,
    ROSETTE_DISCONNECT,
    COMPONENT_ISSUES_NC,
    COMPONENT_ISSUES_SC,
    OTHER,
}
