/*
 * The contract that notification pop-ups ask, for each activity, about the menu button.
 */
package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect
import com.netflix.games.player.access.Location

/**
 * Where the Netflix menu button of an activity is and whether it shows its welcome text, so that
 * in-game notifications can be placed beside it and wait for the text to go.
 */
interface GameMenuButtonInfoProvider {
    fun isWelcomeMessageShowing(activity: Activity): Boolean

    /**
     * The button's bounds in screen coordinates.
     */
    fun getRectOnScreen(activity: Activity): Rect

    /**
     * The return type is nullable, so callers must handle a missing location.
     */
    fun getLocation(activity: Activity): Location?
}
