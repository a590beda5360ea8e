/*
 * Draws transparent Material 3 top bars and header blocks over a translucent black scrim, and can
 * report their measured pixel height to a caller. MetricsOverlay and MetricsContainer animate the
 * scrim alpha between 0 and 0.8. They wrap content in a Box or a centered Column whose layout
 * modifier passes the measured height to onMeasured. MetricsHeader and MetricsScreen put a back
 * bar, plus a title or pager tabs, inside that column. Every back arrow sends
 * BaseUiEvent.NavigationBack to the given UiEventHandler. onMeasured runs during measurement, so
 * it can be called many times and must tolerate repeats.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.pager.PagerTabs
import com.netflix.hawkins.consumer.component.text.HawkinsText as StyledText
import com.netflix.hawkins.consumer.tokens.typography.SubtitleStyle
import com.netflix.hawkins.consumer.tokens.typography.TitleStyle
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

// Reports the measured height of the content to onMeasured.
@Composable
private fun MetricsBox(
    onMeasured: ((Int) -> Unit)?,
    content: @Composable () -> Unit,
) {
    // The content is measured with the incoming constraints unchanged and placed at the origin, so
    // layout is the same as a plain Box; the only side effect is the height report, in pixels.
    Box(
        modifier =
            Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // This runs on every measure pass, not only when the height changes; a null
                // callback skips reporting.
                onMeasured?.invoke(placeable.height)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            },
    ) {
        content()
    }
}

// Reports the measured height of the content to onMeasured.
@Composable
private fun MetricsColumn(
    onMeasured: ((Int) -> Unit)?,
    content: @Composable () -> Unit,
) {
    // Children stack vertically, so the reported height covers the whole stack rather than a
    // single child.
    Column(
        modifier =
            Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                onMeasured?.invoke(placeable.height)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

/**
 * Taking the State instead of a Float means the alpha is read in the draw phase, so animation
 * frames redraw the rectangle without recomposing the caller.
 */
private fun DrawScope.drawMetric(alpha: State<Float>) {
    drawRect(color = Color.Black.copy(alpha = alpha.value))
}

@Composable
fun MetricsOverlay(
    visible: Boolean,
    onMeasured: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // When visible becomes true, alpha moves linearly from 0 to 0.8 over 300 ms. When it becomes
    // false, alpha fades back to 0, but the content stays composed and measured.
    val alpha =
        animateFloatAsState(
            targetValue = if (visible) 0.8f else 0f,
            animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        )
    // The Surface itself is transparent, so only the scrim drawn behind it darkens the area.
    Surface(
        modifier = modifier.drawBehind { drawMetric(alpha) },
        color = Color.Transparent,
    ) {
        MetricsBox(onMeasured = onMeasured, content = content)
    }
}

@Composable
private fun MetricsContainer(
    visible: Boolean,
    onMeasured: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val alpha =
        animateFloatAsState(
            targetValue = if (visible) 0.8f else 0f,
            animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        )
    Surface(
        modifier = modifier.drawBehind { drawMetric(alpha) },
        color = Color.Transparent,
    ) {
        MetricsColumn(onMeasured = onMeasured, content = content)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MetricsHeader(
    visible: Boolean,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
    title: String? = null,
    onMeasured: ((Int) -> Unit)? = null,
) {
    // onMeasured goes both to the container and to barModifier. In one pass where both are
    // measured, the bar's height is reported first, because the column measures its children
    // inside the outer measure call, and the column's height is reported last.
    MetricsContainer(visible = visible, onMeasured = onMeasured, modifier = modifier) {
        val barModifier =
            Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                onMeasured?.invoke(placeable.height)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
        // A transparent container lets the animated scrim behind the bar show through.
        val colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        TopAppBar(
            title = { TitleContent(title) },
            modifier = barModifier,
            navigationIcon = { BackButton(handler) },
            colors = colors,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MetricsTopBar(
    title: String?,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = false,
) {
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    // This bar has no scrim and no height reporting. The back arrow is always shown, and
    // showBackButton controls only the trailing BackToGameButton.
    CenterAlignedTopAppBar(
        title = {
            if (title != null) {
                // A null title leaves the title slot empty; maxLines keeps a long title on one
                // line.
                StyledText(
                    text = title,
                    style = TitleStyle,
                    maxLines = 1,
                )
            }
        },
        modifier = modifier,
        navigationIcon = { BackButton(handler) },
        actions = {
            if (showBackButton) {
                BackToGameButton(handler, Modifier.padding(end = 8.dp))
            }
        },
        colors = colors,
    )
}

@Composable
private fun TitleContent(title: String?) {
    // The title text and the first spacer both have weight 1f, so they split the width left over
    // after the logo and the fixed spacer equally.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText(
            text = title ?: "",
            modifier = Modifier.weight(1f),
            style = TitleStyle,
        )
        // FillHeight scales the logo to the fixed 31dp height and keeps its aspect ratio; the null
        // contentDescription means accessibility services skip it.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_logo_netflix_games),
            contentDescription = null,
            modifier = Modifier.height(31.dp),
            contentScale = ContentScale.FillHeight,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The 40dp width is enlarged to the minimum touch target size whenever enforcement
        // applies.
        Spacer(modifier = Modifier.minimumInteractiveComponentSize().width(40.dp))
    }
}

@Composable
private fun BackButton(handler: UiEventHandler) {
    // The click only sends the event; navigation itself is left to whoever handles the event.
    IconButton(onClick = { handler.onUiEvent(BaseUiEvent.NavigationBack) }) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MetricsScreen(
    visible: Boolean,
    handler: UiEventHandler,
    pagerState: PagerState,
    items: List<String>,
    modifier: Modifier = Modifier,
    title: String? = null,
    onMeasured: (Int) -> Unit,
) {
    // Here onMeasured is required, and it receives the height of the whole column: bar, optional
    // subtitle and tabs together.
    MetricsContainer(visible = visible, onMeasured = onMeasured, modifier = modifier) {
        // The bar's title slot is empty; the title is drawn below it as a subtitle instead.
        CenterAlignedTopAppBar(
            title = {},
            navigationIcon = { BackButton(handler) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
        if (title != null) {
            StyledText(
                text = title,
                style = SubtitleStyle,
            )
        }
        // The tabs get 12dp padding on every side, and pagerState and items are passed through
        // unchanged.
        PagerTabs(
            pagerState,
            items,
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp),
        )
    }
}
