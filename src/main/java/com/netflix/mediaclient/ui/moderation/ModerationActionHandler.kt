/*
 * Declares the callbacks the moderation screen makes on its host activity: the screen decides what
 * should happen, and the activity carries it out.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.annotation.StringRes

/** What the moderation screen asks of its activity. */
interface ModerationActionHandler {
    /** Checks the player's access again (after a warning is acknowledged). */
    fun checkPlayerAccess()

    /** Closes the screen: true sends the task to the background, false finishes the activity. */
    fun dismiss(statusBarColorMode: Boolean)

    /** Opens the community guidelines for the player [playerId] (the profile's ucid, or null). */
    fun showCommunityGuidelines(playerId: String?)

    /**
     * Takes a string resource id rather than text, so the implementer resolves and shows the
     * message.
     */
    fun showToast(@StringRes messageResId: Int)
}
