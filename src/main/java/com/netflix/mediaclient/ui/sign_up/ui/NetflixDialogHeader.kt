/*
 * Builds a full-width header row for a dialog, holding a logo image and a tertiary-style text
 * button that runs the caller's back callback. Both children are packed against the row's end edge
 * and centred vertically, so the logo sits just before the button. The logo carries a fixed test
 * tag so UI tests can locate it.
 */
package com.netflix.mediaclient.ui.sign_up.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.tokens.defaults.HawkinsButtonDefaults
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as headerButtonColor
import com.netflix.hawkins.consumer.tokens.defaults.colors
import com.netflix.hawkins.consumer.tokens.compose.buttonColors
import com.netflix.hawkins.consumer.tokens.defaults.style
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * UI tests look the logo up by this exact string, so a change here must be matched in any test
 * that uses it.
 */
internal const val TEST_TAG_SIGN_UP_INFO_DIALOG_LOGO = "test_tag_sign_up_info_dialog-logo"

@Composable
internal fun NetflixDialogHeader(
    onBackClick: () -> Unit,
    backClickContentDescription: String,
    modifier: Modifier = Modifier,
) {
    // Arrangement.End packs the logo and button against the trailing edge, leaving free space at
    // the start. The 4dp row padding is added to the logo's own 16dp side padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val NetflixLogo = R.drawable.ic_logo_n
        Image(
            painter = painterResource(NetflixLogo),
            contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
            modifier = Modifier
                .padding(
                    horizontal = 16.dp
                )
                .withTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_LOGO)
        )
        // backClickContentDescription is shown as the button's visible label, not only as an
        // accessibility text. Only the text colour is overridden, through headerButtonColor,
        // before the colours are turned into the button style.
        HawkinsButton(
            type = HawkinsButtonType.Tertiary,
            label = backClickContentDescription,
            onClick = onBackClick,
            tokens = HawkinsButtonDefaults.style(
                HawkinsButtonDefaults.colors(textColor = headerButtonColor.toColor())
            ),
            modifier = Modifier.minimumInteractiveComponentSize()
        )
    }
}
