/*
 * Renders the about section by turning the LiveData into Compose state. Nothing is drawn until a
 * value arrives; after that, each field fills a formatted string resource in a column.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.nfgsdk.R

/**
 * The menu's about section: the device's ESN, the SDK's version, and the game's version and build
 * (once known).
 */
@Composable
fun AboutGame(aboutGame: LiveData<MenuAboutGame>, modifier: Modifier = Modifier) {
    val game by aboutGame.observeAsState()
    // A null value means no data yet. Returning early leaves the section empty rather than showing
    // blank labels.
    val about = game ?: return
    Column(modifier = modifier) {
        HawkinsText(stringResource(R.string.label_help_esn, about.esn))
        HawkinsText(stringResource(R.string.label_help_sdk_version, about.sdkVersion))
        HawkinsText(stringResource(R.string.label_help_game_app_version, about.gameVersion))
        // gameBuildVersion is nullable. When it is null its line is left out entirely instead of
        // being formatted with an empty value.
        about.gameBuildVersion?.let { HawkinsText(stringResource(R.string.label_help_game_build_version, it)) }
    }
}
