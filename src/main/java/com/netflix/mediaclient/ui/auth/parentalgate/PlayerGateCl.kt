/*
 * Client-log contract for the player gate. It declares a start and an end for the gate's
 * navigation level. Each birth-year submit is logged with its success, location and attempt count.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/** What the player gate logs: its navigation level and each submitted birth year. */
interface PlayerGateCl {
    fun startNavigationLevel(fragment: FragmentActivity?, appView: AppView?, location: PlayerGateLocation?)

    fun logSubmitBirthdate(isSuccess: Boolean, location: PlayerGateLocation?, attempts: Int)

    fun endNavigationLevel(
        fragment: FragmentActivity?,
        appView: AppView?,
        completionReason: RenderCompletionReason,
        isImpressionValid: Boolean,
    )
}
