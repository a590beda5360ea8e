/*
 * Renders a centered description text above a full-width tertiary button in a top-down column, and
 * turns each button tap into an UpsellRegister event sent to the supplied event handler. It holds
 * no state, and both strings are read from resources during composition.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor as TextColorToken
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as TextTypographyToken
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * Attached to the register button so UI tests can find and click it, so changing the value breaks
 * any test that matches on it.
 */
const val TEST_TAG_UPSELL_REGISTER = "test_tag_upsell_register"

/**
 * The modifier parameter applies only to the outer column, so callers size and place the whole
 * block with it, while the text and button build their own fresh modifiers.
 */
@Composable
fun MembershipRegisterUpsell(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth is needed for TextAlign.Center to show, because text is centered only
        // within its own measured width.
        HawkinsText(
            text = stringResource(R.string.guest_mode_menu_upsell_register_description),
            modifier = Modifier.fillMaxWidth(),
            typography = TextTypographyToken,
            color = TextColorToken,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Every tap forwards the same UpsellRegister event to the handler, so the handler alone
        // decides what registering means.
        HawkinsButton(
            type = HawkinsButtonType.Tertiary,
            label = stringResource(R.string.guest_mode_menu_upsell_register_cta),
            onClick = { eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellRegister) },
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag(TEST_TAG_UPSELL_REGISTER),
        )
    }
}
