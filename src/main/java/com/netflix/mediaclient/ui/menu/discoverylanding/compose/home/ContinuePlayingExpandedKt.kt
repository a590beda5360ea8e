/*
 * Builds the expanded "continue playing" panel. It shows the game's icon and title at the top,
 * then one button for each server-supplied card, in list order. Each card's GraphQL action
 * typename picks which button it becomes. Achievement counts arrive as LiveData and are turned
 * into a visible progress string and a separate accessibility string; friend counts arrive as
 * StateFlows and feed the friends button. The private WidestLineText helper measures the title
 * twice, so the title row shrinks to the width of its widest wrapped line rather than filling the
 * row.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.icu.text.MessageFormat
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton as invokeBasicHawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.LocalHawkinsTypography
import com.netflix.hawkins.consumer.icons.TrophyIcon as AchievementsIcon
import com.netflix.hawkins.consumer.icons.Users3Icon as FriendsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.colors.PrimaryTextColors as PrimaryTextColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as TitleTypography
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.AppIconUtils
import com.netflix.mediaclient.util.TestTags as TestTagUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton as ActionButtonFragment
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.ceil

/**
 * Renders the panel for one game. Cards whose action typename matches no branch below are skipped
 * silently, so the server controls both which buttons appear and their order.
 */
@Composable
fun ContinuePlayingExpanded(
    gameTitle: String,
    buttonTextResId: Int,
    showAchievements: Boolean,
    cards: List<ActionButtonFragment>,
    cachedAchievements: LiveData<AchievementCount>,
    socialFeatureFlags: SocialFeatureFlags,
    friendsPrimaryCount: StateFlow<Int>,
    friendsSecondaryCount: StateFlow<Int>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    val context = LocalContext.current
    val resources = LocalResources.current
    // Collected with the lifecycle, so these values stop updating while the lifecycle is below
    // STARTED, and each new count recomposes the friends extra info.
    val friendsPrimary by friendsPrimaryCount.collectAsStateWithLifecycle()
    val friendsSecondary by friendsSecondaryCount.collectAsStateWithLifecycle()
    // Remembered without keys, so the icon id is looked up once while this composable stays in
    // composition and is not looked up again on later recompositions.
    val gameIconResId = remember { AppIconUtils.getIconResId(context) }

    // Counts without any achievement to unlock are treated as absent.
    val achievements by cachedAchievements.distinctUntilChanged()
        .map { count -> if (count.total > 0) count else null }
        .observeAsState()

    // Keyed on achievements, so a new count rebuilds the derived state. A null count yields null
    // text. For unlocked 3 and total 10, the resource pattern receives the named arguments
    // unlocked=3 and total=10.
    val achievementsProgressText by remember(achievements) {
        derivedStateOf {
            achievements?.let { count ->
                MessageFormat.format(
                    resources.getString(R.string.achievement_count_unlock_over_total),
                    mapOf("unlocked" to count.unlocked, "total" to count.total)
                )
            }
        }
    }
    // Same inputs as the progress text, but read from a separate resource meant for screen
    // readers. It is also null when there are no achievements.
    val achievementsTextForA11y by remember(achievements) {
        derivedStateOf {
            achievements?.let { count ->
                MessageFormat.format(
                    resources.getString(R.string.achievement_count_label_with_count_a11y_2),
                    mapOf("unlocked" to count.unlocked, "total" to count.total)
                )
            }
        }
    }

    // The outer Box fills the width so the Column can be centered in it. The Column is capped at
    // 500dp and scrolls vertically when the buttons overflow.
    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        Column(
            modifier = TestTagUtils.withTestTag(
                Modifier.padding(horizontal = 28.dp)
                    .wrapContentHeight()
                    .widthIn(max = 500.dp)
                    .align(Alignment.Center)
                    .verticalScroll(rememberScrollState()),
                "ContinuePlayingExpanded"
            )
        ) {
            // Top content padding is added as a Spacer inside the scrolling Column, so it scrolls
            // away with the content instead of being a fixed inset.
            Spacer(modifier = Modifier.height(contentPadding.calculateTopPadding()))
            Row(modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)) {
                // The icon is an ImageView hosted through AndroidView. Width 60dp with aspect
                // ratio 1 gives a 60dp square. The factory sets the image at creation, and update
                // sets it again whenever this view is recomposed.
                AndroidView(
                    factory = { viewContext ->
                        ImageView(viewContext).apply { setImageResource(gameIconResId) }
                    },
                    modifier = TestTagUtils.withTestTag(
                        Modifier.padding(horizontal = 8.dp)
                            .width(60.dp)
                            .aspectRatio(1.0f)
                            .align(Alignment.CenterVertically),
                        "ContinuePlayingExpanded_game_icon"
                    ),
                    update = { view -> view.setImageResource(gameIconResId) },
                )
                // WidestLineText keeps the title, limited to two lines, only as wide as its widest
                // line, so the icon and title stay close together in the row.
                WidestLineText(
                    text = gameTitle,
                    color = resolveColor(PrimaryTextColor),
                    modifier = TestTagUtils.withTestTag(
                        Modifier.wrapContentWidth()
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterVertically),
                        "ContinuePlayingExpanded_game_name"
                    ),
                    style = TitleTypography,
                    maxLines = 2,
                )
            }
            // Each card is routed by its action's __typename. The list order decides where each
            // button sits vertically.
            cards.forEach { value ->
                when (value.action.__typename) {
                    "PinotStartGameAction" -> {
                        // Keyed on Unit, so the impression event fires once when this branch
                        // enters composition, not on every recomposition. A start card and a
                        // resume card in the same list would each fire it.
                        LaunchedEffect(Unit) {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
                        }
                        // The label falls back to buttonTextResId when the card label is null or
                        // blank. Both the start and resume buttons send OpenContinueToPlay(true).
                        invokeBasicHawkinsButton(
                            type = HawkinsButtonType.Primary,
                            label = value.label?.takeIf { it.isNotBlank() } ?: stringResource(buttonTextResId),
                            onClick = {
                                eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
                            },
                            modifier = TestTagUtils.withTestTag(
                                Modifier.align(Alignment.CenterHorizontally)
                                    .fillMaxWidth()
                                    .padding(top = 12.dp),
                                "ContinuePlayingExpanded_play_game_button"
                            ),
                            size = HawkinsButtonSize.Large
                        )
                    }
                    "PinotResumeGameAction" -> {
                        // Same impression event as the start branch. Only the test tag of the
                        // button below differs.
                        LaunchedEffect(Unit) {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
                        }
                        invokeBasicHawkinsButton(
                            type = HawkinsButtonType.Primary,
                            label = value.label?.takeIf { it.isNotBlank() } ?: stringResource(buttonTextResId),
                            onClick = {
                                eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
                            },
                            modifier = TestTagUtils.withTestTag(
                                Modifier.align(Alignment.CenterHorizontally)
                                    .fillMaxWidth()
                                    .padding(top = 12.dp),
                                "ContinuePlayingExpanded_resume_game_button"
                            ),
                            size = HawkinsButtonSize.Large
                        )
                    }
                    "PinotNavigateToFriendsAction" -> {
                        // The friends button appears and disappears with an animation when the
                        // flag value changes, instead of popping in or out.
                        AnimatedVisibility(visible = socialFeatureFlags.friends.isEnabled) {
                            // Same fallback rule as the play buttons: a null or blank label uses
                            // the default friends string.
                            val friendsButtonText = value.label?.takeIf { it.isNotBlank() }
                                ?: stringResource(R.string.social_menu_friends_button)
                            // The trailing lambda supplies the content shown beside the label.
                            // Here it is the two friend counts collected above.
                            BillboardActionButton(
                                friendsButtonText,
                                "ContinuePlayingExpanded_friends_button",
                                { eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenFriends) },
                                TestTagUtils.withTestTag(
                                    Modifier.fillMaxWidth().padding(top = 8.dp),
                                    "ContinuePlayingExpanded_friends_button"
                                ),
                                FriendsIcon,
                            ) {
                                FriendsExtraInfo(friendsPrimary, friendsSecondary)
                            }
                        }
                    }
                    "PinotNavigateToAchievementsAction" -> {
                        // When showAchievements is false the card produces nothing, not even its
                        // 8dp spacer, so no gap is left behind.
                        if (showAchievements) {
                            Spacer(modifier = Modifier.height(8.dp))
                            val achievementsButtonText = value.label?.takeIf { it.isNotBlank() }
                                ?: stringResource(R.string.g2g_discovery_achievements_button)
                            BillboardActionButton(
                                achievementsButtonText,
                                "ContinuePlayingExpanded_achievements_button",
                                { eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAchievements) },
                                Modifier.fillMaxWidth(),
                                AchievementsIcon,
                            ) {
                                // Both strings are null when the count is missing or its total is
                                // 0, and AchievementsExtraInfo receives them as they are.
                                AchievementsExtraInfo(achievementsProgressText, achievementsTextForA11y)
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Bottom content padding sits inside the scroll area, so the last button can be
            // scrolled clear of the bottom inset.
            Spacer(modifier = Modifier.height(contentPadding.calculateBottomPadding()))
            // A 1dp tagged spacer closes the Column, giving it a fixed end element after the
            // bottom padding.
            Spacer(
                modifier = TestTagUtils.withTestTag(
                    Modifier.height(1.dp),
                    "ContinuePlayingExpanded_bottom_spacer"
                )
            )
        }
    }
}

// Text whose width shrinks to its widest laid-out line instead of the full available width.
@Composable
private fun WidestLineText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: HawkinsToken.Typography = LocalHawkinsTypography.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Subcomposes the same text twice. The first pass lays the text out under the incoming
    // constraints only to find its widest line. The second pass measures it again at exactly that
    // width.
    SubcomposeLayout(modifier) { constraints ->
        val textContent: @Composable ((TextLayoutResult) -> Unit) -> Unit = { layoutCallback ->
            HawkinsText(
                text = text,
                color = color,
                modifier = Modifier,
                style = style,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                minLines = minLines,
                maxLines = maxLines,
                onTextLayout = layoutCallback,
            )
        }
        // Written by the layout callback of the first pass, which runs while that pass is
        // measured. The value is therefore read only after measure returns.
        var widestLineWidth: Int? = null
        subcompose("measureView") {
            textContent { result ->
                widestLineWidth = (0 until result.lineCount).maxOf { line ->
                    ceil(result.getLineRight(line) - result.getLineLeft(line)).toInt()
                }
            }
        }[0].measure(constraints)
        // Relies on the first-pass callback having run during the measure above; otherwise this
        // throws.
        val width = widestLineWidth!!
        // Minimum and maximum width are both pinned to the widest line. The caller's onTextLayout
        // is attached only to this pass, so it sees the final layout and never the probe. The
        // width came from a measure under the same constraints, so it never exceeds the maximum
        // width.
        val placeable = subcompose("content") {
            textContent(onTextLayout)
        }[0].measure(constraints.copy(minWidth = width, maxWidth = width))
        // The layout is exactly the widest-line width wide and as tall as the second-pass text,
        // with the text placed at the origin.
        layout(width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
