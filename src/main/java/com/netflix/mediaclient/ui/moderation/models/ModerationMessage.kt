/*
 * Parcelable variants of the moderation notice, so that any of them can travel in an intent or
 * bundle; a receiver tells them apart by matching on the sealed type.
 */
package com.netflix.mediaclient.ui.moderation.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The moderation notice to show for the current profile: a ban, a suspension (until a date, when
 * the server gives one) or a warning that the player acknowledges under its enforcement id.
 */
sealed class ModerationMessage : Parcelable {
    /**
     * A plain class with no data, so two Ban instances are equal only when they are the same
     * object.
     */
    @Parcelize
    class Ban : ModerationMessage()

    @Parcelize
    data class Suspend(val until: Date?) : ModerationMessage()

    @Parcelize
    data class Warning(val enforcementId: String) : ModerationMessage()
}
