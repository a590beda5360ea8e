/*
 * Exposes the per-channel notification flags. The alert flag alone decides both isEnabled and
 * isSystemRegistrationDisabled, so the two are always opposite.
 */
package com.netflix.games.messaging.core

import com.netflix.games.messaging.client.OnboardingSettings

/** The device's notification settings for the game. */
internal interface NotificationSettings : OnboardingSettings {
    val isSoundEnabled: Boolean

    val isAlertEnabled: Boolean

    val isVibrateEnabled: Boolean

    val isBadgeEnabled: Boolean

    /** The player turned the game's notifications off in the system settings. */
    fun isSystemRegistrationDisabled(): Boolean = !isAlertEnabled

    override val isEnabled: Boolean get() = isAlertEnabled
}
