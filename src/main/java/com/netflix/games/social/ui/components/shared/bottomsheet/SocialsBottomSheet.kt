package com.netflix.games.social.ui.components.shared.bottomsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.models.BottomSheetModel
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeader
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeaderAlignment
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.CloseIcon
import com.netflix.hawkins.consumer.tokens.color.HeaderTextColor
import com.netflix.hawkins.consumer.tokens.style.HeaderTextStyle
import com.netflix.nfgsdk.R

private val HeaderTitleHorizontalPadding = 8.dp
private val CloseButtonPlaceholderWidth = 32.dp

/**
 * A bottom sheet layout: a scrollable column with a header, content that animates between
 * the states of [state], and an optional footer below it.
 *
 * @param state The state whose content is displayed.
 * @param content A composable function that displays the data of a [UiState.Success] state.
 * @param modifier An optional [Modifier] for the container Column.
 * @param headerState The header title to be displayed next to the Netflix logo; if null, an empty space takes its place.
 * @param metric An optional footer shown below the content.
 * @param onClose An optional callback for the close button. If not provided, the header has no close button.
 * @param closeEnabled Whether the close button is enabled.
 * @param errorContent Content displayed for a [UiState.Error] state.
 * @param loadingContent Content displayed for the [UiState.Loading] state.
 * @param emptyContent Content displayed for the [UiState.Empty] state.
 */
@Composable
fun SocialsBottomSheet(
    state: UiState<BottomSheetModel>,
    content: @Composable BoxScope.(BottomSheetModel) -> Unit,
    modifier: Modifier = Modifier,
    headerState: SheetHeader? = null,
    metric: BottomSheetFooter? = null,
    onClose: (() -> Unit)? = null,
    closeEnabled: Boolean = true,
    errorContent: @Composable BoxScope.() -> Unit = {},
    loadingContent: @Composable BoxScope.() -> Unit = {},
    emptyContent: @Composable BoxScope.() -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // With weight(1f, fill = false) this column takes only the height its content needs, but
        // never more than the outer column has left, so verticalScroll has a bounded height to
        // scroll within. The header scrolls together with the content.
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false)
        ) {
            SocialsBottomSheetHeader(headerState, onClose, closeEnabled = closeEnabled)
            // The lambda renders targetState rather than state, so the outgoing content keeps
            // showing its own state while it fades out.
            AnimatedContent(
                targetState = state,
                transitionSpec = { bottomSheetContentTransform() },
                label = "content",
                contentKey = { SocialsBottomSheetDismiss(it) }
            ) { targetState ->
                Box(modifier = Modifier.fillMaxWidth()) {
                    when (targetState) {
                        is UiState.Error -> errorContent()
                        UiState.Loading -> loadingContent()
                        is UiState.Success -> content(targetState.data)
                        UiState.Empty -> emptyContent()
                    }
                }
            }
            AnimatedVisibility(
                visible = metric != null,
                enter = fadeIn()
            ) {
                // AnimatedVisibility keeps composing this block while it exits, and by then metric
                // is already null. This check then renders nothing, so the footer disappears at
                // once instead of fading out.
                if (metric != null) {
                    BottomSheetFooterView(
                        metric,
                        Modifier
                            .padding(top = 10.dp)
                    )
                }
            }
        }
    }
}

/**
 * Internal composable to display the header with the Netflix logo, an optional title and an optional close button.
 *
 * @param headerState The title of the header. If null, an empty space takes its place.
 * @param onClose An optional callback for the close button. If this is null, an empty space of the button's width takes its place.
 * @param closeEnabled Whether the close button is enabled.
 */
@Composable
private fun SocialsBottomSheetHeader(
    headerState: SheetHeader?,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    closeEnabled: Boolean = true
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The logo is decorative, so screen readers skip it. FillHeight scales it to the 28 dp
        // height, and its width follows the aspect ratio.
        Image(
            painter = painterResource(R.drawable.netflix_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .height(28.dp),
            contentScale = ContentScale.FillHeight
        )
        if (headerState != null) {
            HawkinsText(
                text = headerState.title,
                modifier = Modifier
                    .semantics { SocialsBottomSheetLabel(this) }
                    .weight(1f)
                    .padding(horizontal = HeaderTitleHorizontalPadding)
                    .testTag("test_tag_socials_bottom_sheet_header"),
                style = HeaderTextStyle,
                color = HeaderTextColor,
                textAlign = when (headerState.alignment) {
                    SheetHeaderAlignment.Center -> TextAlign.Center
                    SheetHeaderAlignment.Start -> TextAlign.Start
                },
                maxLines = 2
            )
        } else {
            // Keeps the close button at the end of the row
            Spacer(Modifier.weight(1f))
        }
        if (onClose != null) {
            // Aligning to the top keeps the button level with the logo when the title wraps to two
            // lines.
            HawkinsIconButton(
                type = HawkinsButtonType.Tertiary,
                onClick = onClose,
                icon = CloseIcon,
                contentDescription = stringResource(R.string.accessibility_close_button_description),
                modifier = Modifier.align(Alignment.Top),
                size = HawkinsButtonSize.Small,
                enabled = closeEnabled
            )
        } else {
            // Reserves space at the end of the row so the weighted title does not widen when there
            // is no close button.
            Spacer(Modifier.width(CloseButtonPlaceholderWidth))
        }
    }
}

/**
 * Marks the title as a heading, so accessibility services can navigate to it.
 */
private fun SocialsBottomSheetLabel(semantics: SemanticsPropertyReceiver) {
    semantics.heading()
}

/**
 * Key of the animated content: the state's class, or the model's own key for a [UiState.Success] state.
 */
private fun SocialsBottomSheetDismiss(state: UiState<BottomSheetModel>): Any {
    // Error, Empty and Loading are keyed by class, so a new Error with different data swaps in
    // place without a fade. A Success is keyed by the model's contentKey, so updated data with the
    // same key also recomposes in place, and only a new key runs the transition.
    return when (state) {
        is UiState.Error,
        UiState.Empty,
        UiState.Loading -> state.javaClass
        is UiState.Success -> state.data.contentKey
    }
}

/**
 * Fades the new content in once the old content has faded out, without clipping size changes.
 */
private fun AnimatedContentTransitionScope<UiState<BottomSheetModel>>.bottomSheetContentTransform(): ContentTransform {
    // The old content fades out over 90 ms and the new one waits those 90 ms before fading in over
    // 220 ms, so they never overlap; the whole swap takes 310 ms. With clip = false, content that
    // grows is not cut off while the size animates.
    return (fadeIn(
        animationSpec = tween(
            220,
            delayMillis = 90
        )
    ) togetherWith fadeOut(animationSpec = tween(90))) using SizeTransform(clip = false)
}
