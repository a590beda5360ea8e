/*
 * Renders a corp info dialog as two separately animated layers, a dimming scrim and a rounded
 * content panel, each driven by its own visible flag. Both share the 300 ms fade-in and
 * AnimationDurationExit, so toggling them together keeps their opacity in step. The panel stacks a
 * header, the title, body text and one link per model entry in a scrolling column. The back button
 * calls onDismiss directly, while help and link clicks become CorpInfoUiEvent values sent through
 * UiEventHandler.
 */
package com.netflix.mediaclient.ui.auth.welcome.corpinfo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButtonIcon as HawkinsIconButton
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoLink as HawkinsLink
import com.netflix.hawkins.consumer.component.text.Text as HawkinsBodyText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.BackArrow
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoTheme as HawkinsTheme
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoButtonTokens as HawkinsButtonTokens
import com.netflix.hawkins.consumer.tokens.compose.buttonColors
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.buttonStyle
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * Corp info dialog panel content and scrim, each wrapped in its own
 * [androidx.compose.animation.AnimatedVisibility] block so they animate
 * independently (the panel fades, slides and scales, the scrim only fades).
 */

const val AnimationDurationExit = 200

/**
 * Gives slideInVertically a start offset of a quarter of the panel's height, and a positive offset
 * means below its resting place. For example, an 801 px panel starts 200 px lower, because integer
 * division truncates.
 */
private fun enterSlideOffset(fullHeight: Int) = fullHeight / 4

/**
 * Uses the same quarter-height offset on exit, so the panel leaves toward the spot it entered
 * from.
 */
private fun exitSlideOffset(fullHeight: Int) = fullHeight / 4

/**
 * The enter fade runs 300 ms while the slide and the scale from 0.92 run 400 ms, so the panel is
 * opaque before it settles. The exit runs all three over AnimationDurationExit with tween's
 * default easing, and remember keeps the same offset function reference across recompositions.
 */
@Composable
fun CorpInfoDialogContent(
    visible: Boolean,
    uiModel: CorpInfoUiModel,
    uiEventHandler: UiEventHandler,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(300, easing = LinearOutSlowInEasing)) +
            slideInVertically(tween(400, easing = LinearOutSlowInEasing), remember { ::enterSlideOffset }) +
            scaleIn(tween(400, easing = LinearOutSlowInEasing), initialScale = 0.92f),
        exit = fadeOut(tween(AnimationDurationExit)) +
            slideOutVertically(tween(AnimationDurationExit), remember { ::exitSlideOffset }) +
            scaleOut(tween(AnimationDurationExit), targetScale = 0.92f),
    ) {
        // The caller's modifier goes to PanelContent rather than AnimatedVisibility, so it shapes
        // the panel inside the animated content.
        PanelContent(
            uiModel = uiModel,
            uiEventHandler = uiEventHandler,
            onDismiss = onDismiss,
            modifier = modifier,
        )
    }
}

@Composable
fun DialogScrim(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // The scrim only fades, with the same durations as the panel's fade.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(300, easing = LinearOutSlowInEasing)),
        exit = fadeOut(tween(AnimationDurationExit)),
    ) {
        ScrimContent(modifier)
    }
}

@Composable
private fun ScrimContent(modifier: Modifier) {
    // copy replaces the theme scrim color's alpha with 0.32, whatever alpha the theme defines, and
    // the box fills all space it is given.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = HawkinsTheme.colors.scrim.copy(alpha = 0.32f),
            ),
    )
}

@Composable
private fun AnimatedVisibilityScope.PanelContent(
    uiModel: CorpInfoUiModel,
    uiEventHandler: UiEventHandler,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The outer 12 dp margin plus the status bar, navigation bar,
    // cutout and IME insets come before the background, so the rounded surface stays inside those
    // areas and shrinks when the keyboard opens. The padding after the background is spacing
    // inside the surface.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(all = 12.dp)
            .statusBarsPadding()
            .navigationBarsPadding()
            .displayCutoutPadding()
            .windowInsetsPadding(WindowInsets.ime)
            .background(
                color = HawkinsTheme.colors.surface,
                shape = RoundedCornerShape(size = 16.dp),
            )
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 24.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Scrolling lets the content stay reachable when the insets leave less height than the
        // column needs.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState()),
        ) {
            CorpInfoHeader(
                uiEventHandler = uiEventHandler,
                onDismiss = onDismiss
            )
            Spacer(modifier = Modifier.height(height = 32.dp))
            HawkinsText(
                text = uiModel.title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = HawkinsTheme.typography.h2,
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            HawkinsBodyText(
                text = uiModel.content,
                color = HawkinsTheme.colors.contentSecondary,
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(space = 16.dp),
            ) {
                // Draws one link per entry in list order, 16 dp apart. An empty list leaves only
                // the trailing spacer above an empty column.
                uiModel.links.forEach { link ->
                    HawkinsLink(
                        text = link.label,
                        onClick = {
                            onLinkClicked(
                                uiEventHandler = uiEventHandler,
                                link = link
                            )
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun CorpInfoHeader(
    uiEventHandler: UiEventHandler,
    onDismiss: () -> Unit,
) {
    // The Box places its three children by alignment: back at the start, the logo centred and help
    // at the end.
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        HawkinsIconButton(
            type = HawkinsButtonType.Tertiary,
            onClick = onDismiss,
            icon = HawkinsIcon.BackArrow,
            contentDescription = stringResource(R.string.back_arrow_content_description),
            modifier = Modifier.align(Alignment.CenterStart),
        )
        Image(
            painter = painterResource(R.drawable.ic_logo_n),
            contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
            modifier = Modifier.align(Alignment.Center),
        )
        // The help button's text color is overridden to contentSecondary, the same color as the
        // body text.
        HawkinsButton(
            text = stringResource(R.string.menu_help_action),
            type = HawkinsButtonType.Tertiary,
            onClick = {
                onHelpClicked(uiEventHandler = uiEventHandler)
            },
            style = HawkinsButtonTokens.buttonStyle(
                colors = HawkinsButtonTokens.buttonColors(
                    textColor = HawkinsTheme.colors.contentSecondary,
                ),
            ),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .minimumInteractiveComponentSize(),
        )
    }
}

/**
 * Only the link's url is sent with the event, not its label.
 */
private fun onLinkClicked(
    uiEventHandler: UiEventHandler,
    link: CorpInfoUiModel.Link
) {
    uiEventHandler.onUiEvent(CorpInfoUiEvent.OnLinkClicked(link.url))
}

/**
 * Help carries no payload, so the event is the single OnHelpClicked value.
 */
private fun onHelpClicked(
    uiEventHandler: UiEventHandler,
) {
    uiEventHandler.onUiEvent(CorpInfoUiEvent.OnHelpClicked)
}
