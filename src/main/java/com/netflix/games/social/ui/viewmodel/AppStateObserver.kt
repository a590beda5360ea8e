/*
 * Observes app state for the view model: the platform's app state source is observed through
 * AppStateFlows and wrapped in MetricFlow, and its Boolean values are collected by a
 * ForegroundEmitter that holds the scope and owner.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.mediaclient.android.app.AppStateFlows
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope

internal class AppStateObserver(
    private val owner: SocialViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val platform = NetflixPlatformProvider.netflixPlatformProperty
        // Each !! step throws NullPointerException if the platform, its services or the source is
        // null.
        val appStateSource =
            platform
                ?.services()
                ?.appStateSource()!!
        val diffFlow =
            AppStateFlows.observe(appStateSource)

        val metricFlow =
            MetricFlow(diffFlow)

        // collect suspends for as long as the collection runs, so invoke returns only when it
        // ends.
        metricFlow.collect(
            ForegroundEmitter(
                scope,
                owner,
            ),
        )
    }
}
