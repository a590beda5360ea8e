/*
 * Keeps two no-op composable lambdas, each created once and handed out unchanged by its getter.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.runtime.Composable

object `ComposableSingletons$ProfileGateToolbarKt` {
    private val firstEmptyContent: @Composable () -> Unit = {}

    private val secondEmptyContent: @Composable () -> Unit = {}

    /**
     * Returns secondEmptyContent; the other getter returns firstEmptyContent.
     */
    fun `getLambda$1219178006$NetflixGames_1_10_0_61_release`(): @Composable () -> Unit {
        return secondEmptyContent
    }

    fun `getLambda$238427224$NetflixGames_1_10_0_61_release`(): @Composable () -> Unit {
        return firstEmptyContent
    }
}
