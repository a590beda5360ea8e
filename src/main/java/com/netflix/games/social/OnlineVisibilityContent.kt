/*
 * Draws the online-visibility screen in Compose from four states of the view model: the current
 * setting, the online flag, the saving flag and the error code. User actions go back to the view
 * model: Back and Refresh as events, and a chosen setting through select. The view model's flows
 * decide what is drawn and when controls are enabled. The file ends with extension members that
 * adapt the activity's calls for insets, theme colors and the image repository to Compose and
 * library calls.
 */
package com.netflix.games.social

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.onlinevisibility.VisibilityEvent
import com.netflix.games.social.ui.onlinevisibility.VisibilitySettingViewModel
import com.netflix.imageloader.ImageRepository
import com.netflix.nfgsdk.R

/**
 * The online-visibility screen: the two settings (only the player: appearing offline; friends:
 * they see what the player plays), the offline notice with its retry, and the error of a failed save.
 */
@Composable
internal fun OnlineVisibilityContent(
    imageRepository: ImageRepository,
    viewModel: VisibilitySettingViewModel,
    insets: WindowInsets,
) {
    // Each collectAsState recomposes the screen when its flow emits, so the radio rows follow the
    // view model's current setting.
    val setting by viewModel.visibility.collectAsState()
    val online by viewModel.online.collectAsState()
    val saving by viewModel.saving.collectAsState()
    val error by viewModel.error.collectAsState()
    // The insets are applied before the 16 dp padding, so the content stays clear of the system
    // bars and then adds its own margin.
    Column(Modifier.fillMaxSize().windowInsetsPadding(insets).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.send(VisibilityEvent.Back) }) { Text(stringResource(R.string.back_arrow_content_description)) }
            Text(stringResource(R.string.g2g_discovery_online_visibility), style = MaterialTheme.typography.titleLarge)
        }
        // When offline, the settings are not drawn at all. Only Retry can lead back, by sending
        // Refresh.
        if (!online) {
            Text(stringResource(R.string.social_offline_screen_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.social_offline_screen_body))
            TextButton(onClick = { viewModel.send(VisibilityEvent.Refresh) }) { Text(stringResource(R.string.social_offline_screen_retry_cta_button)) }
        } else {
            // Each pair joins a setting value to the string resource for its label; the order of
            // the list is the order of the rows.
            for ((value, labelId) in listOf(
                OnlineVisibilitySetting.ONLY_YOU to R.string.social_profile_card_appearing_offline,
                OnlineVisibilitySetting.ONLY_FRIENDS to R.string.social_profile_card_playing,
            )) {
                // The whole row is the click target, and enabled = !saving blocks a second choice
                // while a save is still running.
                Row(
                    Modifier.fillMaxWidth()
                        .selectable(selected = setting == value, enabled = !saving, onClick = { viewModel.select(value) })
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the button only shows the state and the row's selectable
                    // handles the tap.
                    RadioButton(selected = setting == value, onClick = null, enabled = !saving)
                    Text(stringResource(labelId), Modifier.padding(start = 8.dp))
                }
            }
        }
    }
    // The dialog is drawn outside the Column and only while the error code is not null. Dismissing
    // it calls dismissError, which is expected to clear that code.
    error?.let { code -> ErrorDialog({ viewModel.dismissError() }, Modifier, code) }
}

/** The insets of the system bars, which the online-visibility screen draws behind. */
internal val ComponentActivity.windowInsets: WindowInsets
    /**
     * The receiver is not used: every activity gets the system bars' insets.
     */
    @Composable get() = WindowInsets.systemBars

/** The online-visibility activity's names for the Material theme's colors and the screen's background color. */
internal val MaterialTheme.colors: ColorScheme
    /**
     * Gives the Material 3 colorScheme under the name colors.
     */
    @Composable get() = colorScheme

/**
 * The alternate control color is the scheme's surfaceVariant.
 */
internal val ColorScheme.controlAltColor: Color
    get() = surfaceVariant

/** The image repository of [activity] (the online-visibility activity's call form). */
internal fun ImageRepository.Factory.create(activity: Activity): ImageRepository = forActivity(activity)
