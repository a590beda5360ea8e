/*
 * Draws the blocked-players screen, either from view model state or from values passed in
 * directly. BlockedPlayers reads each piece of state from a BlockedPlayersViewModel and wraps the
 * optional section in a section list. It then hands everything to the private
 * BlockedPlayersScreen. BlockedPlayersScreen adds the blocked-players title and this screen's
 * fixed options, then calls renderFriendsScreen. RenderBlockedPlayers takes the same values as
 * plain arguments and ends in the same place. previewSets and emptySets are ready-made section
 * lists, one holding a single player and one holding none.
 */
package com.netflix.games.social.ui.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import collections.MetricValue
import collections.SetList
import collections.SetLists
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.ItemState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.FriendSection
import com.netflix.games.social.ui.components.sections.FriendSectionType
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.PlayerProfile
import com.netflix.games.social.ui.models.PresenceState
import com.netflix.games.social.ui.viewmodel.BlockedPlayersViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import lifecycle.collectAsStateWithLifecycle
import resources.stringResource

// One friends section holding a single sample player.
val previewSets: SetList<FriendSection> = SetLists.of(
    FriendSection(
        FriendSectionType.MyFriend,
        items = SetLists.of(
            PlayerListItem.Player(
                PlayerProfile(
                    "1",
                    "name",
                    "handle",
                    PresenceState.Away,
                    emptyList(),
                    SocialRelationship.CONNECTED,
                ),
            ),
        ),
    ),
)

// One friends section without any players.
val emptySets: SetList<FriendSection> = SetLists.of(
    FriendSection(
        FriendSectionType.MyFriend,
        items = SetLists.empty(),
    ),
)

/**
 * Takes every screen value as an argument instead of a view model, so any section list, for
 * example previewSets or emptySets, can be shown directly; the screen gets isVisible false,
 * isDismissible false and isCompact true.
 */
@Composable
@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun RenderBlockedPlayers(
    isVisible: Boolean,
    isDismissible: Boolean,
    isCompact: Boolean,
    showError: ShowError,
    sets: SetList<FriendSection>,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    appView: AppView,
    metric: ItemState<PlayerProfile>?,
    metricsDataForCurrentView: Pair<AppView, ItemState<PlayerProfile>>?,
    enterFocusOnTop: Pair<AppView, ItemState<PlayerProfile>>?,
    savedMetric: MetricValue?,
    modifier: Modifier,
) {
    // The three flags passed in are ignored; the screen is drawn with fixed ones.
    BlockedPlayersScreen(
        isVisible = false,
        isDismissible = false,
        isCompact = true,
        showError = showError,
        sets = sets,
        uiHandler = uiHandler,
        clHandler = clHandler,
        appView = appView,
        metric = metric,
        metricsDataForCurrentView = metricsDataForCurrentView,
        enterFocusOnTop = enterFocusOnTop,
        savedMetric = savedMetric,
        modifier = modifier,
    )
}

/**
 * Both entry points end here; it maps this screen's own flag names onto the parameters that
 * renderFriendsScreen expects.
 */
@Composable
@Suppress("LongParameterList")
private fun BlockedPlayersScreen(
    isVisible: Boolean,
    isDismissible: Boolean,
    isCompact: Boolean,
    showError: ShowError,
    sets: SetList<FriendSection>,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    appView: AppView,
    metric: ItemState<PlayerProfile>?,
    metricsDataForCurrentView: Pair<AppView, ItemState<PlayerProfile>>?,
    enterFocusOnTop: Pair<AppView, ItemState<PlayerProfile>>?,
    savedMetric: MetricValue?,
    modifier: Modifier = Modifier,
) {
    // isCompact is passed on as isTopSheetVisible. isEditable is false, blocked-screen mode is on,
    // and both event callbacks are empty lambdas, so this screen adds no handling for the bottom
    // sheet being hidden or an in-app request being clicked.
    renderFriendsScreen(
        screenTitle = stringResource(R.string.social_blocked_players_screen_title),
        isVisibleInSheet = isVisible,
        isDismissableInSheet = isDismissible,
        showError = showError,
        isTopSheetVisible = isCompact,
        sets = sets,
        uiHandler = uiHandler,
        clHandler = clHandler,
        appView = appView,
        metric = metric,
        metricsDataForCurrentView = metricsDataForCurrentView,
        enterFocusOnTop = enterFocusOnTop,
        savedMetric = savedMetric,
        modifier = modifier,
        isEditable = false,
        isBlockedScreenVisible = true,
        bottomSheetHiddenEvent = {},
        inAppRequestClickEvent = {},
    )
}

@Composable
fun BlockedPlayers(
    viewModel: BlockedPlayersViewModel,
    modifier: Modifier = Modifier,
) {
    // The handlers and app view are read once from the view model; they are not collected as
    // state.
    val uiHandler = viewModel.uiEventHandler
    val clHandler = viewModel.clEventHandler
    val appView = viewModel.appView
    // Each value from here on is collected with collectAsStateWithLifecycle, so collection follows
    // the lifecycle and every new value recomposes this function.
    val isDismissible by viewModel.isDismissible.collectAsStateWithLifecycle()
    val isVisible by viewModel.isVisible.collectAsStateWithLifecycle()
    val isCompact by viewModel.isCompact.collectAsStateWithLifecycle()
    val showError by viewModel.showError.collectAsStateWithLifecycle()
    // section alone is given an initial value of null, so until its flow emits, the screen
    // receives an empty section list.
    val section by viewModel.section.collectAsStateWithLifecycle(null)
    val metric by viewModel.metric.collectAsStateWithLifecycle()
    val metricsDataForCurrentView by viewModel.metricsDataForCurrentView.collectAsStateWithLifecycle()
    val enterFocusOnTop by viewModel.enterFocusOnTop.collectAsStateWithLifecycle()
    val savedMetric by viewModel.savedMetric.collectAsStateWithLifecycle()
    // A single section when the view model has one, otherwise none.
    val sets = section?.let { SetLists.of(it) } ?: SetLists.empty()
    // Unlike RenderBlockedPlayers, the visibility, dismissible and compact flags here come live
    // from the view model.
    BlockedPlayersScreen(
        isVisible = isVisible,
        isDismissible = isDismissible,
        isCompact = isCompact,
        showError = showError,
        sets = sets,
        uiHandler = uiHandler,
        clHandler = clHandler,
        appView = appView,
        metric = metric,
        metricsDataForCurrentView = metricsDataForCurrentView,
        enterFocusOnTop = enterFocusOnTop,
        savedMetric = savedMetric,
        modifier = modifier,
    )
}
