/*
 * Supplies column content that draws nothing at first and shows a horizontally centred loading
 * indicator once loadingIndicatorDelay has passed.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader as LoadingIndicator
import kotlinx.coroutines.delay

val welcomeMetricsLambda: @Composable ColumnScope.() -> Unit =
    @Composable
    {
        // remember keeps the flag across recompositions, and it starts false so nothing is drawn
        // on first composition.
        val showMetricsState = remember {
            mutableStateOf(false)
        }
        // Keyed on Unit, so the effect runs once when the content enters composition; setting the
        // flag triggers the recomposition that shows the loader.
        LaunchedEffect(Unit) {
            delay(loadingIndicatorDelay)
            showMetricsState.value = true
        }
        if (showMetricsState.value) {
            LoadingIndicator(Modifier.align(Alignment.CenterHorizontally))
        }
    }
