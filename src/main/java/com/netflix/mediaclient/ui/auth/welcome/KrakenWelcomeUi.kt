/*
 * Lays out a welcome screen whose three actions arrive as callbacks and go straight to buttons, so
 * it holds no state beyond its scroll position. A full-width box hosts a vertically scrolling
 * column that centers a 480dp content box. Inside it, a header stacks a background image under a
 * row with the logo and a privacy button. A panel on the theme background follows with the title,
 * description, register button and sign-in button. Strings and images come from resources, and
 * colors and text styles from Hawkins tokens.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor as BodyTextColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as TitleTextColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as BodyTextStyle
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as TitleTextStyle
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R
import androidx.compose.ui.res.stringResource

/**
 * Kraken welcome screen.
 * Shows a header image with the logo and a privacy link, followed by the intro text
 * and the register / sign-in buttons.
 */
@Composable
internal fun KrakenWelcomeLoginScreen(
    onSignUpClick: () -> Unit,
    onSignInClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll offset survives recomposition; it drives the verticalScroll below,
    // letting content taller than the screen scroll instead of being clipped.
    val scrollState = rememberScrollState()

    // The caller's modifier comes first and fillMaxWidth is appended, so a caller can add padding
    // or size limits and the box still takes the full width it is allowed.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // Full-width column, scrollable
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed-width container
            Box(
                modifier = Modifier
                    .width(480.dp)
                    .wrapContentSize(),
                contentAlignment = Alignment.Center
            ) {
                // Modifier.width(480.dp) on the enclosing box respects incoming constraints, so on
                // a screen narrower than 480dp this column gets the available width; on wider
                // screens the parent column centers it.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Header: background image with the header row drawn on top
                    Box {
                        // Drawn first in the Box so the header row below paints over it; FillWidth
                        // scales the image to the container width, keeping its aspect ratio, so
                        // the header height follows the width. A null contentDescription marks it
                        // as decorative.
                        Image(
                            painter = painterResource(R.drawable.nme_welcome_background),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize(),
                            contentScale = ContentScale.FillWidth
                        )

                        // Header row — logo on left, privacy link on right
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // SpaceBetween pushes this logo to the start and the privacy button to
                            // the end of the padded row; unlike the background, the logo has a
                            // description for screen readers.
                            Image(
                                painter = painterResource(R.drawable.ic_logo_n),
                                contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
                                modifier = Modifier.withTestTag("logo")
                            )

                            // Tertiary styling keeps the privacy action lighter than the register
                            // button; the click goes straight to onPrivacyClick, and the "privacy"
                            // tag lets UI tests find it.
                            HawkinsButton(
                                type = HawkinsButtonType.Tertiary,
                                label = stringResource(R.string.label_welcome_dialog_privacy_link),
                                onClick = onPrivacyClick,
                                modifier = Modifier.minimumInteractiveComponentSize().withTestTag("privacy")
                            )
                        }
                    }

                    // Intro content
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(resolveColor(BackgroundColor))
                    ) {
                        // Padding sits on this column and the background on the enclosing box, so
                        // the theme color spans the full content width while text and buttons keep
                        // a 16dp inset on each side.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Title
                            HawkinsText(
                                text = stringResource(R.string.kraken_dialog_intro_title),
                                color = TitleTextColor,
                                style = TitleTextStyle,
                                textAlign = TextAlign.Center
                            )

                            Spacer(modifier = Modifier.height(24.dp))

                            // Description
                            HawkinsText(
                                text = stringResource(R.string.kraken_dialog_intro_description),
                                color = BodyTextColor,
                                style = BodyTextStyle,
                                textAlign = TextAlign.Center
                            )

                            // Only 16dp separates the description from the register button, and no
                            // spacer sits between the two buttons, so sign-in follows the
                            // full-width register button directly.
                            Spacer(modifier = Modifier.height(16.dp))

                            // Primary CTA: register
                            HawkinsButton(
                                type = com.netflix.hawkins.consumer.component.button.HawkinsButtonType.Brand,
                                label = stringResource(R.string.kraken_dialog_intro_button_register),
                                onClick = onSignUpClick,
                                modifier = Modifier.fillMaxWidth().withTestTag("primary_button"),
                            )

                            // Secondary CTA: sign in
                            HawkinsButton(
                                type = HawkinsButtonType.Tertiary,
                                label = stringResource(R.string.kraken_dialog_intro_button_sign_in),
                                onClick = onSignInClick,
                                modifier = Modifier
                                    .minimumInteractiveComponentSize()
                                    .withTestTag("secondary_button")
                            )

                            // This spacing sits inside the colored box, so the theme background
                            // extends 24dp below the sign-in button rather than ending at it.
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
            }
        }
    }
}
