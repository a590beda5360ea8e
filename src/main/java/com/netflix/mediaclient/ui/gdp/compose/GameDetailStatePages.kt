/*
 * Provides the game details page's two full-page placeholders: a centred spinner while the details
 * load and a centred try-again-later message when loading fails.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.nfgsdk.R

/** Shown while the game's details load. */
@Composable
fun GameDetailLoadingPage(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Shown when the game's details could not be loaded. */
@Composable
fun GameDetailErrorPage(modifier: Modifier = Modifier) {
    // The padding comes after fillMaxSize, so the message is inset 24dp from every edge of the
    // full page.
    Box(modifier = modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        HawkinsText(text = stringResource(R.string.error_try_again_later))
    }
}
