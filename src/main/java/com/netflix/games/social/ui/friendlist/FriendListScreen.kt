/*
 * Lays out a friend list screen as stacked layers in a full-width box. The body shows exactly one
 * of three states: an offline screen, the list or its empty content, or a loading indicator. A
 * scroll-aware header is drawn over the body, and its measured height is fed back as top padding
 * so the body starts below it. An offline hint, three friend sheets and, outside the box, an error
 * dialog follow. On wide layouts, content and sheets are capped to narrowed widths.
 */
package com.netflix.games.social.ui.friendlist

import E5.a_2
import E5.d_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SheetData
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.ScreenHeader
import com.netflix.games.social.ui.components.header.ScrollAwareHeader
import com.netflix.games.social.ui.components.list.FriendList
import com.netflix.games.social.ui.components.list.FriendSection
import com.netflix.games.social.ui.components.list.FriendSectionType
import com.netflix.games.social.ui.components.sheet.FriendOverlaySheet
import com.netflix.games.social.ui.components.sheet.FriendSheet
import com.netflix.games.social.ui.components.sheet.FriendViewSheet
import com.netflix.games.social.ui.models.Friend
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import u0.c_2

// Sample section list with a single friend.
private val sampleSections =
    listOf(
        FriendSection(
            FriendSectionType.MyFriend,
            R.string.social_friends_screen_my_friends_section_header,
            items =
                a_2.b(
                    FriendListItem.Friend(
                        Friend(
                            "1",
                            "name",
                            "handle",
                            PresenceStatus.Away,
                            emptyList(),
                            SocialRelationship.CONNECTED
                        )
                    )
                )
        )
    )

// The list counts as scrolled once it is past its first item or moved by more than 20 px.
private fun isListScrolled(listState: LazyListState): Boolean =
    listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 20

/**
 * Stateless apart from local UI state: the caller drives content through the flags and sheet data,
 * and every user action goes out through onUiEvent or onClEvent. The action button may appear on
 * the empty and loading states, but only when the matching show flag is set.
 */
@Composable
fun FriendListScreen(
    title: String,
    isLoading: Boolean,
    isOnline: Boolean,
    error: ShowError,
    showOfflineScreen: Boolean,
    sections: List<FriendSection>,
    onUiEvent: UiEventHandler,
    onClEvent: ClEventHandler,
    appView: AppView,
    friendSheet: SheetData<Friend>,
    viewSheet: Pair<AppView, SheetData<Friend>>,
    overlaySheet: Pair<AppView, SheetData<Friend>>,
    itemStates: d_2,
    modifier: Modifier = Modifier,
    testTag: String = "",
    showBackButton: Boolean = true,
    showActionButtonWhileLoading: Boolean = false,
    showActionButtonWhenEmpty: Boolean = false,
    actionButton: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    emptyContent: (@Composable BoxScope.(Modifier) -> Unit)? = null,
) {
    // The three sheets share this scope, which lives as long as this composition, for any
    // coroutines they launch.
    val scope: CoroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Starts at 0.dp, so content has no top inset until the header first reports its size.
    val headerHeight = remember { mutableStateOf(0.dp) }
    val listState = rememberLazyListState()
    // derivedStateOf only notifies readers when the boolean flips. For example, index 0 with
    // offset 15 gives false and offset 25 gives true, so small scroll steps inside that range do
    // not recompose the header.
    val isScrolled = remember { derivedStateOf { isListScrolled(listState) } }

    BoxWithConstraints(CpuMetricsCollector.withTestTag(modifier.fillMaxWidth(), testTag)) {
        val isWide = overWidthThreshold()
        // Negation of the same threshold check as isWide; it is only passed to the offline hint.
        val isNarrow = !overWidthThreshold()

        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // The offline screen takes priority over the loading flag, the sections and the empty
            // state.
            if (showOfflineScreen) {
                OfflineHintFullScreen(
                    (if (isWide) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .align(Alignment.Center)
                )
            } else if (!isLoading && sections.isNotEmpty()) {
                // Empty content replaces the list only when a composable is supplied and every
                // section has zero items. Without emptyContent, a list of empty sections still
                // goes to FriendList.
                if (emptyContent != null && sections.all { it.items.isEmpty() }) {
                    if (showActionButtonWhenEmpty && actionButton != null) {
                        ActionButtonBox(actionButton, isWide, headerHeight.value)
                    }
                    emptyContent(
                        this,
                        (if (isWide) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                            .padding(horizontal = 12.dp)
                            .align(Alignment.Center)
                    )
                } else {
                    // topPadding keeps the first rows clear of the header, which is drawn over
                    // this list.
                    FriendList(
                        sections,
                        itemStates,
                        onUiEvent,
                        onClEvent,
                        appView,
                        isWide,
                        Modifier.padding(horizontal = 12.dp),
                        listState = listState,
                        topPadding = headerHeight.value,
                    ) {
                        // The labelled receiver selects the inner BoxWithConstraints scope for the
                        // button slot. When actionButton is null, the slot draws nothing.
                        actionButton?.invoke(this@BoxWithConstraints)
                    }
                }
            } else {
                // This branch covers isLoading being true and also an empty sections list when not
                // loading.
                if (showActionButtonWhileLoading && actionButton != null) {
                    ActionButtonBox(actionButton, isWide, headerHeight.value)
                }
                // The extra top padding centres the indicator in the area below the header, not in
                // the whole box.
                LoadingScreen(
                    (if (isWide) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                        .padding(horizontal = 12.dp)
                        .padding(top = headerHeight.value)
                        .align(Alignment.Center)
                )
            }
        }

        // Reading the derived state here confines recomposition to flips of the scrolled flag.
        val scrolled = isScrolled.value
        // Keyed on density, so the callback stays the same object across recompositions and is
        // rebuilt only when density changes. It converts pixels to dp; for example, 168 px at
        // density 2.0 becomes 84.dp.
        val onHeaderHeightChanged =
            remember(density) {
                { height: Int -> headerHeight.value = with(density) { height.toDp() } }
            }
        // Composed after the body so it draws on top, while the reported height drives the body's
        // top padding.
        ScrollAwareHeader(scrolled, onHeaderHeightChanged) {
            ScreenHeader(title, onUiEvent, showBackButton = showBackButton)
        }

        // Shown only while offline and the full offline screen is not already up, so the two never
        // appear together.
        AnimatedOfflineHint(
            !isOnline && !showOfflineScreen,
            c_2.a(R.string.social_offline_screen_body),
            isNarrow,
            paddingValues = WindowInsets.navigationBars.asPaddingValues(),
        )

        // On wide layouts, sheets are capped to the narrowed bottom-sheet width; otherwise they
        // span the full width.
        val sheetModifier =
            if (isWide) {
                Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                Modifier
            }
        FriendSheet(friendSheet, onUiEvent, onClEvent, appView, itemStates, scope, sheetModifier)
        FriendViewSheet(
            viewSheet,
            onUiEvent,
            onClEvent,
            itemStates,
            scope,
            if (isWide) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
        )
        // Declared last in the box, so this sheet draws above the other two when several are open.
        FriendOverlaySheet(
            overlaySheet,
            onUiEvent,
            onClEvent,
            itemStates,
            scope,
            if (isWide) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
        )
    }

    // Visibility is controlled only by the caller's error state. Dismissal sends CloseErrorDialog
    // with the error type and expects the caller to clear show.
    if (error.show) {
        val errorDialogModifier = CpuMetricsCollector.withTestTag(Modifier, "test_tag_social_list_error_dialog")
        val messageId = error.messageId
        // Placed outside the box, so the dialog does not inherit the box's layout or test tag.
        ErrorDialog(
            { onUiEvent.onUiEvent(BaseUiEvent.CloseErrorDialog(error.errorType)) },
            errorDialogModifier,
            messageId,
        )
    }
}

// Places the action button at the top center, below the header.
@Composable
private fun BoxWithConstraintsScope.ActionButtonBox(
    actionButton: @Composable BoxWithConstraintsScope.() -> Unit,
    isWide: Boolean,
    topPadding: Dp,
) {
    // The top padding equals the header height, placing the button just below the header instead
    // of under it.
    val modifier =
        Modifier.align(Alignment.TopCenter)
            .padding(horizontal = 12.dp)
            .padding(top = topPadding)
    Box(if (isWide) modifier.widthIn(max = width_narrowed_content) else modifier) {
        // The button runs in the enclosing BoxWithConstraints scope rather than the inner Box, so
        // it keeps access to the outer constraints.
        actionButton(this@ActionButtonBox)
    }
}
