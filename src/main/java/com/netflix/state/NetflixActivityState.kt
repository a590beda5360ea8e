/*
 * Renames the activity environment and its provider for the find-friends screen.
 */
package com.netflix.state

import androidx.compose.runtime.Composable
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment

/** The find-friends screen's name for the hosting activity's environment. */
typealias NetflixActivityStateHolder = ActivityEnvironment

/**
 * Passes the same holder and content straight to ProvideActivityEnvironment.
 */
@Composable
fun ProvideNetflixActivityState(stateHolder: NetflixActivityStateHolder, content: @Composable () -> Unit) =
    ProvideActivityEnvironment(stateHolder, content)
