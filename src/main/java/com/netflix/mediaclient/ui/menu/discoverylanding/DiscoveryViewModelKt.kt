/*
 * Supplies the fallback buttons for a game with no server-provided button list: resume game, go to
 * achievements and go to friends, always in that order.
 */
@file:JvmName("DiscoveryViewModelKt")

package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton as Button
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollector

/**
 * CurrentGame calls this when its top section, billboard or button list is null.
 */
fun getDefaultButtonList(): List<Button> {
    // One collector instance is shared by all default buttons
    val collector = CompositeMetricsCollector("AnyAction", null, null, null, null, null, null)
    // A new list and new buttons are built on each call, and the second argument of every button
    // is null.
    return listOf(
        Button(
            "PinotHawkinsButton",
            null,
            Button.OnPress(
                "PinotResumeGameAction",
                collector
            )
        ),
        Button(
            "PinotHawkinsButton",
            null,
            Button.OnPress(
                "PinotNavigateToAchievementsAction",
                collector
            )
        ),
        Button(
            "PinotHawkinsButton",
            null,
            Button.OnPress(
                "PinotNavigateToFriendsAction",
                collector
            )
        ),
    )
}
