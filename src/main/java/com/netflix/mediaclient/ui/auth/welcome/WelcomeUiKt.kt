/*
 * Draws the welcome dialog card as a Compose column: a top row with the logo and a privacy link,
 * then a centered header and sign-in message, then a full-width Next button, with both clicks
 * forwarded to the caller's callbacks. The card is one accessibility traversal group marked as a
 * dialog. The traversalIndex constants set screen-reader focus to the header, then the Next
 * button, then the privacy link, even though the privacy link is drawn first.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.colors.BackgroundColor
import com.netflix.hawkins.consumer.tokens.colors.PrimaryTextColors as PrimaryTextColor
import com.netflix.hawkins.consumer.tokens.colors.SecondaryTextColors as SecondaryTextColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as BodyTextStyle
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as HeadlineTextStyle
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.TestTags as ModifierTags
import com.netflix.nfgsdk.R

@Composable
fun WelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: background comes before padding so the rounded fill covers the
    // padded area, and verticalScroll comes before padding so the 16/20/16/24 dp insets scroll
    // with the content.
    Column(
        modifier = modifier
            .background(
                resolveColor(BackgroundColor),
                RoundedCornerShape(16.dp),
            )
            .width(360.dp)
            .semantics { containerSemantics() }
            .verticalScroll(rememberScrollState())
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 24.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no content description, screen readers skip the logo as decorative.
            Image(
                painter = painterResource(R.drawable.ic_logo_n),
                contentDescription = null,
                modifier = ModifierTags.withTag(Modifier, "logo"),
            )

            // Traversal index 3 makes this link the last thing announced, although it sits in the
            // top row.
            HawkinsButton(
                HawkinsButtonType.Tertiary,
                stringResource(R.string.label_welcome_dialog_privacy_link),
                onPrivacyClick,
                ModifierTags
                    .withTag(Modifier.minimumInteractiveComponentSize(), "privacy")
                    .semantics { privacyLinkSemantics() },
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // mergeDescendants turns the header and sign-in message into one accessibility node, so
        // they are read together and focused first through traversal index 1.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {
                headerSemantics()
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HawkinsText(
                text = stringResource(R.string.label_welcome_to_netflix_games),
                modifier = ModifierTags.withTag(Modifier, "header"),
                color = PrimaryTextColor,
                style = HeadlineTextStyle,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            HawkinsText(
                text = stringResource(R.string.label_welcome_signin_message),
                color = SecondaryTextColor,
                style = BodyTextStyle,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Traversal index 2 puts the Next button after the header and before the privacy link in
        // screen-reader order.
        HawkinsButton(
            HawkinsButtonType.Brand,
            stringResource(R.string.button_next),
            onNextClick,
            ModifierTags.withTag(Modifier.fillMaxWidth(), "next_button")
                .semantics { nextButtonSemantics() },
        )
    }
}

/**
 * The traversal group makes the card's children sort by the traversalIndex values below, and the
 * dialog flag tells accessibility services this card is a dialog.
 */
private fun SemanticsPropertyReceiver.containerSemantics() {
    isTraversalGroup = true
    dialog()
}

private fun SemanticsPropertyReceiver.headerSemantics() {
    traversalIndex = WEIGHT_HEADER
}

private fun SemanticsPropertyReceiver.nextButtonSemantics() {
    traversalIndex = WEIGHT_NEXT_BUTTON
}

private fun SemanticsPropertyReceiver.privacyLinkSemantics() {
    traversalIndex = WEIGHT_PRIVACY_LINK
}

/**
 * Lower values are visited first, and only their relative order matters: header 1, then Next 2,
 * then privacy 3.
 */
private const val WEIGHT_HEADER = 1f
private const val WEIGHT_NEXT_BUTTON = 2f
private const val WEIGHT_PRIVACY_LINK = 3f
