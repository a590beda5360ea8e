/*
 * Shows a modal bottom sheet of profile and support actions, each of which sends a MenuUiEvent to
 * the caller's UiEventHandler and then closes the sheet. ProfileSettingsSheet owns the SheetState
 * and passes it, with onClose, down through ProfileSettingsWindowContent, ResponsiveSheetContent
 * and one of two column layouts to SheetButtons. The click lambdas in SheetButtons call the
 * private action functions at the bottom of the file. ProfileSettingsWindowContent also turns off
 * the light appearance of the hosting dialog window's system bars and picks the game handle label
 * from the profile. The four Boolean flags decide which buttons are emitted, and every action
 * shares one coroutine scope remembered in ResponsiveSheetContent.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.view.View
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.netflix.games.social.ui.components.e.CompositeMetrics
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.diff
import com.netflix.hawkins.consumer.component.text.set
import com.netflix.hawkins.consumer.icons.CompositeMetricsCollectorBuilder
import com.netflix.hawkins.consumer.icons.CpuFrequencyMetrics
import com.netflix.hawkins.consumer.icons.CpuFrequencyMetricsCollectorInitializer1
import com.netflix.hawkins.consumer.icons.StatefulSystemMetricsCollector
import com.netflix.hawkins.consumer.icons.SystemMetricsCollector
import com.netflix.hawkins.consumer.icons.SystemMetricsLoggerDelegate
import com.netflix.hawkins.consumer.icons.Utilities
import com.netflix.hawkins.consumer.icons.createMetrics
import com.netflix.hawkins.consumer.icons.getLatestDiffAndReset
import com.netflix.hawkins.consumer.icons.readFieldAsS
import com.netflix.hawkins.consumer.tokens.color.isRequestInFlight
import com.netflix.hawkins.consumer.tokens.color.valueOf
import com.netflix.hawkins.consumer.tokens.theme.getMetric
import com.netflix.hawkins.consumer.tokens.typography.rewind
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ButtonFullForSheet
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Tag passed with the caller's modifier to the sheet root in ProfileSettingsSheet; the constants
 * below are passed the same way for the titles, the close button, the About section and the action
 * buttons in SheetButtons.
 */
const val TEST_TAG_PROFILE_SETTINGS_SHEET = "test_tag_profile_settings_sheet"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE = "test_tag_profile_settings_sheet_title"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE = "test_tag_profile_settings_sheet_support_title"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON = "test_tag_profile_settings_sheet_close_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME = "test_tag_profile_settings_sheet_about_game"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON = "test_tag_profile_settings_sheet_online_visibility_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON = "test_tag_profile_settings_sheet_game_handle_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON = "test_tag_profile_settings_sheet_switch_profile_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON = "test_tag_profile_settings_sheet_help_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON = "test_tag_profile_settings_sheet_account_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON = "test_tag_profile_settings_sheet_blocked_players_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON = "test_tag_profile_settings_sheet_community_guidelines_button"
const val TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON = "test_tag_profile_settings_sheet_sign_out_button"


/**
 * Remembers the sheet state and opens a ModalBottomSheet whose dismiss request (swipe down, tap
 * outside or back) calls onClose directly, without the event-sending path the buttons use. The
 * flags are passed through unchanged; note that hideAccountAndSignOut also hides Switch profile,
 * as SheetButtons shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileSettingsSheet(
    profile: UserProfile?,
    game: MenuAboutGame?,
    handler: UiEventHandler,
    onClose: () -> Unit,
    hideAccountAndSignOut: Boolean,
    hideSwitchProfile: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
    modifier: Modifier = Modifier,
) {
    // skipPartiallyExpanded = true removes the half-expanded stop, so the sheet is either fully
    // expanded or hidden; this same state object is what every close action later receives.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A user dismissal goes straight to onClose, while button actions route through
    // CompositeMetrics.putMetric together with the sheet state.
    ModalBottomSheet(
        onDismissRequest = onClose,
        modifier = CpuMetricsCollector.getMetric(modifier, TEST_TAG_PROFILE_SETTINGS_SHEET),
        sheetState = sheetState
    ) {
        // The profile goes no further than this call; only the label derived from it reaches the
        // buttons.
        ProfileSettingsWindowContent(
            profile = profile,
            handler = handler,
            game = game,
            sheetState = sheetState,
            onClose = onClose,
            showOnlineVisibility = showOnlineVisibility,
            showBlockedPlayers = showBlockedPlayers,
            hideAccountAndSignOut = hideAccountAndSignOut,
            hideSwitchProfile = hideSwitchProfile,
        )
    }
}

/**
 * Setting both light-appearance flags to false makes the system draw light icons on this window's
 * status and navigation bars, which suits a dark sheet background. WindowCompat needs both the
 * window and a view in it to resolve the controller.
 */
private fun Window.disableLightSystemBars(view: View) {
    val windowInsetsController = WindowCompat.getInsetsController(this, view)
    windowInsetsController.isAppearanceLightStatusBars = false
    windowInsetsController.isAppearanceLightNavigationBars = false
}

/**
 * Resolves the per-profile label and the window styling, then delegates layout. It runs inside the
 * ModalBottomSheet content, so LocalView is a view inside the sheet's dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileSettingsWindowContent(
    profile: UserProfile?,
    handler: UiEventHandler,
    game: MenuAboutGame?,
    sheetState: SheetState,
    onClose: () -> Unit,
    hideAccountAndSignOut: Boolean,
    hideSwitchProfile: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
) {
    // A null profile, a null handle and an empty handle all choose the create label; any non-empty
    // handle, such as "abc#123", chooses the manage label.
    val gameHandleText = if (profile?.fullHandle.isNullOrEmpty()) {
        stringResource(R.string.menu_create_game_handle_button)
    } else {
        stringResource(R.string.menu_manage_game_handle_button)
    }
    val view = LocalView.current
    // The sheet is hosted in its own dialog window
    val window = (view.parent as? DialogWindowProvider)?.window
    // When the parent is not a DialogWindowProvider the safe cast yields null, and the bar styling
    // is skipped rather than failing.
    if (window != null) {
        // SideEffect runs after every successful composition, so the bar flags are reapplied on
        // each recomposition and are never applied from a composition that was discarded.
        SideEffect { window.disableLightSystemBars(view) }
    }

    ResponsiveSheetContent(
        sheetState = sheetState,
        onClose = onClose,
        handler = handler,
        gameHandle = gameHandleText,
        game = game,
        hideAccountAndSignOut = hideAccountAndSignOut,
        hideSwitchProfile = hideSwitchProfile,
        showOnlineVisibility = showOnlineVisibility,
        showBlockedPlayers = showBlockedPlayers,
    )
}


/**
 * Chooses between two layouts using overHeightThreshold, which is evaluated inside
 * BoxWithConstraints. The background and full width are applied here once for both layouts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ResponsiveSheetContent(
    sheetState: SheetState,
    onClose: () -> Unit,
    handler: UiEventHandler,
    gameHandle: String,
    game: MenuAboutGame?,
    hideAccountAndSignOut: Boolean,
    hideSwitchProfile: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
) {
    // The scope is bound to this composition, so coroutines started in it are cancelled when the
    // sheet leaves composition. One instance is shared by every button's close path.
    val scope = rememberCoroutineScope()

    // The background colour comes from getMetric.CompositeMetrics(isRequestInFlight), and
    // fillMaxWidth makes it span the sheet.
    BoxWithConstraints(
        modifier = Modifier
            .background(getMetric.CompositeMetrics(isRequestInFlight))
            .fillMaxWidth(),
    ) {
        // This is re-evaluated on recomposition, so crossing the threshold swaps layouts; the
        // scroll position is not carried over, because each layout remembers its own ScrollState.
        val isOverHeightThreshold = overHeightThreshold()

        if (isOverHeightThreshold) {
            ScrollableSheetContent(
                sheetState = sheetState,
                scope = scope,
                onClose = onClose,
                handler = handler,
                gameHandle = gameHandle,
                game = game,
                hideAccountAndSignOut = hideAccountAndSignOut,
                hideSwitchProfile = hideSwitchProfile,
                showOnlineVisibility = showOnlineVisibility,
                showBlockedPlayers = showBlockedPlayers
            )
        } else {
            SheetColumnContent(
                sheetState = sheetState,
                scope = scope,
                onClose = onClose,
                handler = handler,
                gameHandle = gameHandle,
                game = game,
                hideAccountAndSignOut = hideAccountAndSignOut,
                hideSwitchProfile = hideSwitchProfile,
                showOnlineVisibility = showOnlineVisibility,
                showBlockedPlayers = showBlockedPlayers
            )
        }
    }
}

/**
 * Layout used when over the height threshold: a vertically scrollable, horizontally centred column
 * of the buttons followed by the About section. The shared scope and sheet state are passed
 * through so the buttons can close the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScrollableSheetContent(
    sheetState: SheetState,
    scope: CoroutineScope,
    onClose: () -> Unit,
    handler: UiEventHandler,
    gameHandle: String,
    game: MenuAboutGame?,
    hideAccountAndSignOut: Boolean,
    hideSwitchProfile: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
) {
    // Remembered at this call site, so the column keeps its scroll offset across recompositions
    // but not across a switch to SheetColumnContent.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SheetButtons(
            sheetState = sheetState,
            scope = scope,
            onClose = onClose,
            handler = handler,
            gameHandle = gameHandle,
            hideAccountAndSignOut = hideAccountAndSignOut,
            hideSwitchProfile = hideSwitchProfile,
            showOnlineVisibility = showOnlineVisibility,
            showBlockedPlayers = showBlockedPlayers
        )

        // The bottom safe-content inset keeps the About block, the last item, clear of the
        // navigation bar or gesture area, and the 8dp padding applies inside that inset. A null
        // game is passed to AboutGame as is.
        AboutGame(
            game = game,
            modifier = CpuMetricsCollector.getMetric(
                Modifier
                    .windowInsetsPadding(WindowInsets.safeContent.only(WindowInsetsSides.Bottom))
                    .padding(8.dp),
                TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME
            )
        )
    }
}

/**
 * Layout used when not over the threshold. It emits the same SheetButtons followed by AboutGame in
 * a vertically scrollable, centred column with its own ScrollState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SheetColumnContent(
    sheetState: SheetState,
    scope: CoroutineScope,
    onClose: () -> Unit,
    handler: UiEventHandler,
    gameHandle: String,
    game: MenuAboutGame?,
    hideAccountAndSignOut: Boolean,
    hideSwitchProfile: Boolean,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SheetButtons(
            sheetState = sheetState,
            scope = scope,
            onClose = onClose,
            handler = handler,
            gameHandle = gameHandle,
            hideAccountAndSignOut = hideAccountAndSignOut,
            hideSwitchProfile = hideSwitchProfile,
            showOnlineVisibility = showOnlineVisibility,
            showBlockedPlayers = showBlockedPlayers
        )

        AboutGame(
            game = game,
            modifier = CpuMetricsCollector.getMetric(
                Modifier
                    .windowInsetsPadding(WindowInsets.safeContent.only(WindowInsetsSides.Bottom))
                    .padding(8.dp),
                TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME
            )
        )
    }
}

/**
 * Section heading. semantics heading() lets accessibility services jump between the profile and
 * support sections. The text, the colour from getMetric.CompositeMetrics(valueOf) and the style
 * rewind are passed to set.putMetric.
 */
@Composable
private fun SheetTitle(
    title : String,
    modifier : Modifier = Modifier,
) {
    // The padding comes after semantics in the chain, so the heading node's bounds include the
    // 16dp around the text.
    set.putMetric(
        title,
        getMetric.CompositeMetrics(valueOf),
        modifier
            .semantics { heading() }
            .padding(16.dp),
        style = rewind,
    )
}

/**
 * Emits the rows in a fixed order: the title row with the close button, the profile actions, a
 * 30dp gap, the support heading and the support actions. As a ColumnScope extension it must be
 * called inside a Column, which stacks the rows. With every flag favouring display, nine action
 * buttons appear. With hideAccountAndSignOut true and both show flags false, only four remain:
 * game handle, guidelines, licenses and help.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.SheetButtons(
    sheetState: SheetState,
    scope: CoroutineScope,
    onClose: () -> Unit,
    handler: UiEventHandler,
    gameHandle: String,
    hideAccountAndSignOut: Boolean,
    hideSwitchProfile : Boolean,
    showOnlineVisibility : Boolean,
    showBlockedPlayers : Boolean,
) {
    // weight(1f) on the title takes all the width left after the close button, which pushes the
    // button to the end of the row.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        SheetTitle(
            title = stringResource(R.string.g2g_discovery_profile_settings_section_title),
            modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE).weight(1f),
        )

        // The close button goes through closeSheet, which sends no event. accessibilityText gives
        // this icon-only button a spoken label.
        diff.putMetric(
            type = HawkinsButtonType.Secondary,
            onClick = { closeSheet(sheetState, scope, onClose) },
            icon = readFieldAsS,
            modifier = CpuMetricsCollector.getMetric(Modifier.padding(16.dp), TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON),
            accessibilityText = stringResource(R.string.accessibility_close_button_description),
            size = HawkinsButtonSize.Small,
        )
    }

    // Emitted only when showOnlineVisibility is true.
    if(showOnlineVisibility){
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_online_visibility),
            icon = StatefulSystemMetricsCollector,
            onClick = { openOnlineVisibility(handler, sheetState, scope, onClose) },
            modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON),
        )
    }

    // Always emitted; its text is the create or manage label chosen in
    // ProfileSettingsWindowContent.
    ButtonFullForSheet(
        text = gameHandle,
        icon = SystemMetricsCollector,
        onClick = { openGameHandle(handler, sheetState, scope, onClose) },
        modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON),
    )

    // Hidden if either flag is true. hideAccountAndSignOut = false with hideSwitchProfile = true
    // hides it; only both false shows it.
    if(!(hideAccountAndSignOut || hideSwitchProfile)) {
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_switch_profile),
            icon = Utilities,
            onClick = { openProfileSelector(handler, sheetState, scope, onClose) },
            modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON),
        )
    }

    // Emitted only when showBlockedPlayers is true.
    if(showBlockedPlayers) {
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_blocked_players),
            icon = CompositeMetricsCollectorBuilder,
            onClick = { openBlockedPlayers(handler, sheetState, scope, onClose) },
            modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON),
        )
    }

    // This gap separates the profile group from the support group that starts with the heading
    // below.
    Spacer(modifier = Modifier.height(30.dp))
    SheetTitle(
        title = stringResource(R.string.g2g_discovery_support_section_title),
        modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE),
    )

    // Account and Sign out share this flag, so they appear or disappear together.
    if(!hideAccountAndSignOut) {
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_account),
            icon = CpuFrequencyMetricsCollectorInitializer1,
            onClick = { openAccountSettings(handler, sheetState, scope, onClose) },
            modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON),
        )
    }

    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_game_community_guidelines),
        icon = CpuFrequencyMetrics,
        onClick = { openCommunityGuidelines(handler, sheetState, scope, onClose) },
        modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON),
    )

    // The licenses and help buttons are always emitted, whatever the flags.
    ButtonFullForSheet(
        text = stringResource(R.string.open_source_licenses_title),
        icon = getLatestDiffAndReset,
        onClick = { openLicense(handler, sheetState, scope, onClose) },
    )

    ButtonFullForSheet(
        text = stringResource(R.string.g2g_discovery_help),
        icon = createMetrics,
        onClick = { openHelp(handler, sheetState, scope, onClose) },
        modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON),
    )

    // The last row, with the same visibility rule as Account.
    if(!hideAccountAndSignOut) {
        ButtonFullForSheet(
            text = stringResource(R.string.g2g_discovery_sign_out),
            icon = SystemMetricsLoggerDelegate,
            onClick = { signOut(handler, sheetState, scope, onClose) },
            modifier = CpuMetricsCollector.getMetric(Modifier, TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON),
        )
    }
}

/**
 * Closes without an event by passing the sheet state, the shared scope and onClose to
 * CompositeMetrics.putMetric.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun closeSheet(sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}

/**
 * Every action below follows one pattern: it sends its MenuUiEvent to the handler synchronously on
 * the click, then hands the sheet state, scope and onClose to CompositeMetrics.putMetric. The
 * event is always delivered before that call is made.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun openOnlineVisibility(handler: UiEventHandler, sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    handler.onUiEvent(MenuUiEvent.OpenOnlineVisibility)
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}

/**
 * Bound to the game handle button, whichever of its create or manage labels is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun openGameHandle(handler: UiEventHandler, sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    handler.onUiEvent(MenuUiEvent.OpenGameHandle)
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}

/**
 * Reachable only when showBlockedPlayers is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun openBlockedPlayers(handler: UiEventHandler, sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    handler.onUiEvent(MenuUiEvent.OpenBlockedPlayers)
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}

/**
 * Reachable only when hideAccountAndSignOut is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun openAccountSettings(handler: UiEventHandler, sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    handler.onUiEvent(MenuUiEvent.OpenAccountSettings)
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}

/**
 * Reachable only when both hideAccountAndSignOut and hideSwitchProfile are false.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun openProfileSelector(handler: UiEventHandler, sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    handler.onUiEvent(MenuUiEvent.OpenProfileSelector)
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}

/**
 * Bound to a support button that is always present.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun openCommunityGuidelines(handler: UiEventHandler, sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    handler.onUiEvent(MenuUiEvent.OpenCommunityGuidelines)
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}

/**
 * Bound to the help button, which is always present.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun openHelp(handler: UiEventHandler, sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    handler.onUiEvent(MenuUiEvent.OpenHelp)
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}

/**
 * Bound to the open source licenses button, which is always present.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun openLicense(handler: UiEventHandler, sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    handler.onUiEvent(MenuUiEvent.OpenLicense)
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}

/**
 * Bound to the last row; reachable only when hideAccountAndSignOut is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun signOut(handler: UiEventHandler, sheetState: SheetState, scope: CoroutineScope, onClose: () -> Unit) {
    handler.onUiEvent(MenuUiEvent.SignOut)
    CompositeMetrics.putMetric(sheetState, scope) { onClose() }
}
