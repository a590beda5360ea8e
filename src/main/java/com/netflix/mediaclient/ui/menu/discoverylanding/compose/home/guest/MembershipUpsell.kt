/*
 * Draws a rounded upsell card: a cropped background image with a centred column holding a
 * headline, a description and an optional full-width button, all text picked by
 * MembershipUpsellType. MembershipUpsell is the public entry point. It hands UpsellContent a click
 * lambda, so the button is always shown there, and on click it sends the handler UpsellSignIn or
 * UpsellSignUp according to the type. Both registered-guest types share the same headline and
 * description and differ only in the button label and the event sent.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TokenProvider.bodySmall
import com.netflix.hawkins.consumer.tokens.TokenProvider.headlineSmall
import com.netflix.hawkins.consumer.tokens.cache.secondaryText
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTag as testTag
import com.netflix.nfgsdk.R

/**
 * Public so UI tests can find the sign-in or sign-up button. It is applied only when the button is
 * rendered.
 */
const val TEST_TAG_UPSELL_SIGN_IN = "test_tag_upsell_sign_in"

@Composable
private fun UpsellContent(
    type: MembershipUpsellType,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The 16dp clip goes on the caller's modifier, so the caller's sizing is kept and the
    // background image's corners are cut by the same rounded shape.
    val containerModifier = modifier
        .clip(RoundedCornerShape(size = 16.dp))
        .testTag("test_tag_upsell")
    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize makes the image take the Box's size, which is set by the column and the
        // caller, rather than setting it. Crop fills those bounds and cuts off overflow. The null
        // description marks the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.upsell_bg),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // The 24dp padding keeps the text and button off the card's rounded edges.
        Column(
            modifier = Modifier
                .padding(all = 24.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each val is assigned exactly once in every branch of the exhaustive when. Adding an
            // enum value therefore fails to compile until a branch sets all three strings.
            val headline: String
            val description: String
            val cta: String

            when (type) {
                MembershipUpsellType.GUEST_TO_SIGN_IN -> {
                    headline =
                        stringResource(R.string.guest_mode_menu_upsell_title)
                    description =
                        stringResource(R.string.guest_mode_menu_upsell_description)
                    cta =
                        stringResource(R.string.guest_mode_menu_upsell_sign_in_cta)
                }

                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN -> {
                    headline =
                        stringResource(R.string.registered_guest_mode_menu_upsell_title)
                    description =
                        stringResource(R.string.registered_guest_mode_menu_upsell_description)
                    cta =
                        stringResource(R.string.registered_guest_mode_menu_upsell_sign_in_cta)
                }

                // Shares the title and description of REGISTERED_GUEST_TO_SIGN_IN; only the
                // sign-up button label differs.
                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> {
                    headline =
                        stringResource(R.string.registered_guest_mode_menu_upsell_title)
                    description =
                        stringResource(R.string.registered_guest_mode_menu_upsell_description)
                    cta =
                        stringResource(R.string.registered_guest_mode_menu_upsell_sign_up_cta)
                }
            }

            HawkinsText(
                text = headline,
                style = Token.Typography.headlineSmall,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))

            HawkinsText(
                text = description,
                color = Token.Color.secondaryText,
                style = Token.Typography.bodySmall,
                textAlign = TextAlign.Center
            )

            // The sign-in/sign-up button is only shown when a click handler is provided
            if (onClick != null) {
                // The spacer sits inside the check, so no 24dp gap is left under the description
                // when there is no button.
                Spacer(modifier = Modifier.height(24.dp))
                // fillMaxWidth stretches the button across the padded column width.
                HawkinsButton(
                    type = HawkinsButtonType.Secondary,
                    label = cta,
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(TEST_TAG_UPSELL_SIGN_IN)
                )
            }
        }
    }
}

@Composable
fun MembershipUpsell(
    type: MembershipUpsellType,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // The trailing lambda becomes onClick. Because it is never null here, the button always
    // renders.
    UpsellContent(modifier = modifier, type = type) {
        when (type) {

            // Both sign-in types send the same UpsellSignIn event, whatever their label text.
            MembershipUpsellType.GUEST_TO_SIGN_IN,
            MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN -> {
                handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn)
            }

            MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> {
                handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp)
            }
        }
    }
}
