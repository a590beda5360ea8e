/*
 * Renders a full-width, horizontally padded column holding two stacked buttons. The primary
 * button's label depends on whether the game is installed, and the secondary button is a share
 * action with an icon. The caller supplies both click handlers, which are passed through
 * unchanged, so this component keeps no state of its own.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.ui.gdp.compose.components.AssistiveButton
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.ShareAndroidIcon as ShareIcon
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

import androidx.compose.ui.res.stringResource

@Composable
fun CallToActions(
    isInstalled: Boolean,
    onPrimaryCtaClicked: () -> Unit,
    onSecondaryCtaClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, and the full width and the 12 dp side padding are
    // chained after it.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 8 dp spacers at the top and bottom, with 12 dp between the buttons, set the vertical
        // rhythm of the column.
        Spacer(modifier = Modifier.height(8.dp))
        // The label is chosen on every recomposition: true gives the play string and false gives
        // the download string. Flipping isInstalled therefore relabels the button, while its click
        // handler stays the same.
        val buttonText = if (isInstalled) stringResource(R.string.play_game)
        else stringResource(R.string.download_game)
        HawkinsButton(
            type = HawkinsButtonType.Primary,
            text = buttonText,
            onClick = onPrimaryCtaClicked,
            modifier = Modifier.fillMaxWidth().withTag("gameInstallButton"),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The share button fires onSecondaryCtaClicked and fills the same width as the primary
        // button.
        AssistiveButton(
            type = HawkinsButtonType.Secondary,
            text = stringResource(R.string.share_button_name),
            onClick = onSecondaryCtaClicked,
            icon = ShareIcon,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
