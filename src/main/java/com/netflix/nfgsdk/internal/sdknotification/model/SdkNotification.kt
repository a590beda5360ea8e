package com.netflix.nfgsdk.internal.sdknotification.model

import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin

/**
 * A source of in-game pop-ups that the notification manager shows (achievement unlocks, friend
 * requests): the overlay's plug-in. The manager's names for its members are in SdkNotificationJoins.
 */
typealias SdkNotification = NotificationPlugin
