/*
 * Builds the kids welcome screen in Jetpack Compose and picks a landscape or portrait layout from
 * the current configuration. Both layouts draw a stretched background image, a tertiary button
 * wired to onNext, the brand logo, and a sign-in block whose large button calls onSignIn. The
 * billboard loads the title image URL and falls back to the message URL, reporting through
 * onPrivacy whether the title image loaded. When neither URL is given, it reports false once. A
 * Modifier extension sets a 48dp minimum touch size, and both layouts use it on their tertiary
 * button.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton as invokeBasicHawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsTokens as Tokens
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsTokens.Typography.body
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsTokens.Typography.headline
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsTokens.Colors.primaryBackground
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsTokens.Colors.primaryForeground
import com.netflix.image.asyncImage
import com.netflix.mediaclient.util.withTag as testTag
import com.netflix.nfgsdk.R

/**
 * Orientation comes from LocalConfiguration, so a rotation recomposes this call and swaps layouts;
 * all five arguments pass through unchanged.
 */
@Suppress("LongMethod", "MagicNumber")
@Composable
fun KidsWelcomeUi(
    onSignIn: () -> Unit,
    onNext: () -> Unit,
    title: String?,
    message: String?,
    onPrivacy: (Boolean) -> Unit,
) {
    val configuration = LocalConfiguration.current

    // Only ORIENTATION_LANDSCAPE selects the side-by-side layout; portrait, square and undefined
    // orientations all use the portrait layout.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    if (isLandscape) {
        KidsWelcomeLandscape(
            onSignIn,
            onNext,
            title,
            message,
            onPrivacy,
        )
    } else {
        KidsWelcomePortrait(
            onSignIn,
            onNext,
            title,
            message,
            onPrivacy,
        )
    }
}

/**
 * Row places the billboard pane first and lets the sign-in pane take whatever width is left after
 * it.
 */
@Composable
private fun KidsWelcomeLandscape(
    onSignIn: () -> Unit,
    onNext: () -> Unit,
    title: String?,
    message: String?,
    onPrivacy: (Boolean) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Tokens.Colors.primaryBackground.toColor()),
    ) {
        // This Box has no width constraint, so its width follows the billboard content;
        // animateContentSize animates that width when the image arrives or changes.
        Box(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .animateContentSize(),
        ) {
            WelcomeBillboardKids(
                title,
                message,
                modifier =
                    Modifier
                        .fillMaxHeight(),
                onPrivacy = onPrivacy,
            )
        }

        // Because the billboard Box is measured first, fillMaxWidth here fills only the remaining
        // width of the Row.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .animateContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            // matchParentSize sizes the image to the Box without letting it affect the Box's own
            // size; FillBounds stretches it and ignores aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.kids_background),
                contentDescription = stringResource(id = R.string.accessibility_menu_netflix_header_logo),
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.matchParentSize(),
            )

            // Pinned to the top-end corner over the background; a tap calls onNext, not onPrivacy.
            invokeBasicHawkinsButton(
                HawkinsButtonType.Tertiary,
                stringResource(id = R.string.label_welcome_dialog_privacy_link),
                onNext,
                Modifier
                    .align(Alignment.TopEnd)
                    .minimumInteractiveComponentSize()
                    .padding(32.dp)
                    .testTag("privacy"),
            )

            // The 520dp cap keeps the logo and sign-in block narrow on wide screens, and the
            // padding is applied inside that cap.
            Column(
                modifier =
                    Modifier
                        .sizeIn(maxWidth = 520.dp)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                KidsBrandLogo()

                KidsSignInContent(
                    onSignIn = onSignIn,
                )
            }
        }
    }
}

/**
 * Stacks the billboard, the tertiary-button row and the sign-in block in one column over a
 * full-size background image.
 */
@Composable
private fun KidsWelcomePortrait(
    onSignIn: () -> Unit,
    onNext: () -> Unit,
    title: String?,
    message: String?,
    onPrivacy: (Boolean) -> Unit,
) {
    Box(
        modifier =
            Modifier
                .background(Tokens.Colors.primaryBackground.toColor())
                .fillMaxSize(),
    ) {
        Image(
            painter = painterResource(id = R.drawable.kids_background),
            contentDescription = stringResource(id = R.string.accessibility_menu_netflix_header_logo),
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.matchParentSize(),
        )

        // A billboard counts as shown when either URL is non-null; this flag also drives the
        // arrangement, the spacers and the button padding below.
        val isShowingBillBoard = title != null || message != null

        // With a billboard, children pack toward the bottom after a 32dp top spacer; without one,
        // SpaceBetween spreads them down to the trailing 1dp spacer.
        val verticalArrangement = if (isShowingBillBoard) Arrangement.Bottom else Arrangement.SpaceBetween

        Column(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 32.dp),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (isShowingBillBoard) {
                Spacer(modifier = Modifier.height(32.dp))
            }

            // remember keeps one Modifier chain across recompositions, so the billboard receives
            // the same instance each time.
            val billboardModifier =
                remember {
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .animateContentSize()
                }

            // weight(1f) gives this Box the height left after the button row and sign-in block;
            // the clip rounds the billboard corners by 20dp.
            Box(
                modifier =
                    Modifier
                        .wrapContentSize()
                        .weight(1f)
                        .clip(RoundedCornerShape(20.dp)),
            ) {
                WelcomeBillboardKids(
                    title,
                    message,
                    onPrivacy = onPrivacy,
                    modifier = billboardModifier,
                )
            }

            // Arrangement.End pushes the tertiary button to the right edge.
            Row(
                Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Without a billboard, 32dp of top padding keeps the button off the top edge; with
                // one, the 32dp top spacer already gives that gap.
                val privacyModifier = if (isShowingBillBoard) Modifier else Modifier.padding(top = 32.dp)

                invokeBasicHawkinsButton(
                    HawkinsButtonType.Tertiary,
                    stringResource(id = R.string.label_welcome_dialog_privacy_link),
                    onNext,
                    privacyModifier
                        .minimumInteractiveComponentSize()
                        .testTag("privacy"),
                )
            }

            // The logo and sign-in block are each capped at 480dp wide, and the 48dp spacer keeps
            // the button clear of the bottom edge.
            Column {
                KidsBrandLogo(
                    modifier = Modifier.widthIn(max = 480.dp),
                )

                KidsSignInContent(
                    onSignIn = onSignIn,
                    modifier = Modifier.widthIn(max = 480.dp),
                )

                Spacer(modifier = Modifier.height(48.dp))
            }

            // This spacer gives SpaceBetween a last child, so the sign-in block is not pushed
            // flush to the bottom.
            if (!isShowingBillBoard) {
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }
}

/**
 * ContentScale.None draws the drawable at its intrinsic size, centered in a full-width box; the
 * 20dp bottom padding separates it from the header text.
 */
@Composable
private fun KidsBrandLogo(modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.kids_brand_logo),
            contentDescription = stringResource(id = R.string.accessibility_menu_netflix_header_logo),
            contentScale = ContentScale.None,
            modifier =
                Modifier
                    .padding(bottom = 20.dp)
                    .align(Alignment.Center)
                    .testTag("logo"),
        )
    }
}

/**
 * The caller's modifier is applied first, so a width cap such as widthIn(max = 480.dp) bounds the
 * whole block before padding and scrolling are added.
 */
@Composable
private fun KidsSignInContent(
    onSignIn: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // verticalScroll lets the header, message and button scroll when the available height is too
    // short to show them all.
    Column(
        modifier =
            modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
    ) {
        HawkinsText(
            stringResource(id = R.string.label_welcome_to_netflix_kids_games),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .testTag("header"),
            color = Tokens.Colors.primaryForeground,
            style = Tokens.Typography.headline,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))

        HawkinsText(
            stringResource(id = R.string.label_welcome_signin_kids_message),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
            color = Tokens.Colors.primaryForeground,
            style = Tokens.Typography.body,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // A full-width, large brand button; a tap calls onSignIn.
        invokeBasicHawkinsButton(
            HawkinsButtonType.Brand,
            stringResource(id = R.string.button_next),
            onSignIn,
            modifier = Modifier.fillMaxWidth().testTag("test_tag_welcome_sign_in"),
            size = HawkinsButtonSize.Large,
        )
    }
}

/**
 * Chooses which billboard URL to load and reports through onPrivacy whether the title image
 * succeeded.
 */
@Suppress("MagicNumber", "LongMethod")
@SuppressLint("ComposeModifierReused")
@Composable
fun WelcomeBillboardKids(
    title: String?,
    message: String?,
    modifier: Modifier = Modifier,
    onPrivacy: (Boolean) -> Unit,
) {
    val configuration = LocalConfiguration.current

    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // In inspection mode the modifier is given an explicit size: half the width in landscape, the
    // full width in portrait. Outside inspection mode the caller's modifier is used as is.
    val finalModifier =
        if (LocalInspectionMode.current) {
            if (isLandscape) {
                modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
            } else {
                modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
            }
        } else {
            modifier
        }

    // Landscape scales the image to the pane height and derives the width from the aspect ratio;
    // portrait scales it to the width instead.
    val contentScale = if (isLandscape) ContentScale.FillHeight else ContentScale.FillWidth

    // onPrivacy receives true only when the title image loads; the message image is a fallback.
    when {
        // Title takes priority. Success reports true. On error the callback reports false and
        // draws the message URL with the same modifier and scale. For example, if the title fails
        // and the message loads, onPrivacy(false) is called and the message image is shown.
        title != null ->
            asyncImage(
                title,
                contentDescription = stringResource(id = R.string.accessibility_Kids_welcome_billboard),
                modifier = finalModifier,
                onSuccess = {
                    onPrivacy(true)
                },
                error = { _ ->
                    onPrivacy(false)
                    asyncImage(
                        message,
                        contentDescription = stringResource(id = R.string.accessibility_Kids_welcome_billboard),
                        modifier = finalModifier,
                        contentScale = contentScale,
                    )
                },
                contentScale = contentScale,
            )

        // With only a message URL, both success and error report false, so true is never sent from
        // this branch.
        message != null ->
            asyncImage(
                message,
                contentDescription = stringResource(id = R.string.accessibility_Kids_welcome_billboard),
                modifier = finalModifier,
                onSuccess = {
                    onPrivacy(false)
                },
                error = { _ ->
                    onPrivacy(false)
                },
                contentScale = contentScale,
            )

        else -> {
            // Both URLs are null in this branch, so the key stays null and the effect runs once
            // while the branch stays composed, not on every recomposition.
            LaunchedEffect(title) {
                onPrivacy(false)
            }
        }
    }
}

/**
 * Appends sizeIn with 48dp minimum width and height after the receiver's own modifiers; no maximum
 * is set, so larger content keeps its size.
 */
@Composable
fun Modifier.minimumInteractiveComponentSize(): Modifier =
    then(
        Modifier.sizeIn(
            minWidth = 48.dp,
            minHeight = 48.dp,
        ),
    )
