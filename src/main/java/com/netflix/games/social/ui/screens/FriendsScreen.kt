/*
 * Renders the friends screen by collecting the flows of a FriendsScreenUiState as lifecycle-aware
 * Compose state and passing their current values to FriendsScreenScaffold. The scaffold also
 * receives two slots: an inline "Add Friends" button and a trailing lambda that places the
 * floating button using the modifier the scaffold supplies. Both buttons send
 * FriendsUiEvent.AddFriendsClicked through the same handler. Only the inline button also reports a
 * ButtonClicked CL event. Two private sample section lists, one holding a single connected friend
 * and one empty, sit beside the composable.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.friends.FriendsSection
import com.netflix.games.social.ui.components.friends.FriendsSectionType
import com.netflix.games.social.ui.components.friends.buttons.AddFriendsFloatingButton
import com.netflix.games.social.ui.models.FriendsListItem
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.games.social.ui.screenstate.FriendsScreenUiState
import com.netflix.games.social.ui.screenstate.events.FriendsClEvent
import com.netflix.games.social.ui.screenstate.events.FriendsUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.invokeBasicHawkinsButton
import com.netflix.hawkins.consumer.icons.AddFriendIcon
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample "My Friends" section holding a single friend.
 */
private val sampleFriendsSections =
    listOf(
        FriendsSection(
            FriendsSectionType.MyFriend,
            R.string.social_friends_screen_my_friends_section_header,
            items =
                persistentListOf(
                    FriendsListItem.Friend(
                        SocialUser(
                            "1",
                            "name",
                            "handle",
                            PresenceStatus.Away,
                            emptyList(),
                            SocialRelationship.CONNECTED,
                        ),
                    ),
                ),
        ),
    )

/**
 * Sample "My Friends" section without any friends.
 */
private val sampleEmptyFriendsSections =
    listOf(
        FriendsSection(
            FriendsSectionType.MyFriend,
            R.string.social_friends_screen_my_friends_section_header,
            items = persistentListOf(),
        ),
    )

/**
 * Friends screen ui.
 *
 * Collects the screen state and hands it to [FriendsScreenScaffold], together with the
 * "Add Friends" button and the floating "Add Friends" button.
 *
 * @param screenState The state holder for the friends screen.
 * @param modifier The modifier to apply to this layout.
 */
@Composable
fun FriendsScreen(
    screenState: FriendsScreenUiState,
    modifier: Modifier = Modifier,
) {
    // The handlers and appView are read once as plain values, not collected, so the button lambdas
    // below capture the same instances the scaffold receives.
    val uiEventHandler = screenState.uiEventHandler
    val clEventHandler = screenState.clEventHandler
    val appView = screenState.appView
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Reading
    // each value inside FriendsScreenScaffold's arguments makes this composable recompose whenever
    // any of these flows emits.
    val isLoading = screenState.isLoading.collectAsStateWithLifecycle()
    val isRefreshing = screenState.isRefreshing.collectAsStateWithLifecycle()
    val showError = screenState.showError.collectAsStateWithLifecycle()
    val isDebugMode = screenState.isDebugMode.collectAsStateWithLifecycle()
    val socialUiState = screenState.socialUiState.collectAsStateWithLifecycle()
    val mutualFriendsSnackBarState = screenState.mutualFriendsSnackBarState.collectAsStateWithLifecycle()
    val addFriendFlowState = screenState.addFriendFlowState.collectAsStateWithLifecycle()
    val actionableFriends = screenState.actionableFriends.collectAsStateWithLifecycle()
    // Only this flow is given an initial value, an empty persistent list, so before the first
    // emission the scaffold receives no sections rather than failing. The other calls take no
    // initial value, which the library allows only for StateFlow sources.
    val friendsSections = screenState.friendsSections.collectAsStateWithLifecycle(persistentListOf())
    // Resolving the title through stringResource keeps it in step with configuration changes such
    // as locale.
    val title = stringResource(R.string.social_friends_screen_title)

    // Arguments up to modifier are positional. The four Boolean flags share a type, so swapping
    // them still compiles but mixes up the loading, refreshing, error and debug states.
    FriendsScreenScaffold(
        title,
        isLoading.value,
        isRefreshing.value,
        showError.value,
        isDebugMode.value,
        friendsSections.value,
        uiEventHandler,
        clEventHandler,
        appView,
        socialUiState.value,
        mutualFriendsSnackBarState.value,
        addFriendFlowState.value,
        actionableFriends.value,
        modifier,
        "test_tag_friends_list_screen",
        addFriendsButton = {
            val isOverWidthThreshold = overWidthThreshold()
            val buttonModifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = if (isOverWidthThreshold) 10.dp else 20.dp,
                    ).withTestTag("test_tag_add_friends_button")
            invokeBasicHawkinsButton(
                HawkinsButtonType.Secondary,
                stringResource(R.string.social_friends_screen_add_friends_cta_button),
                {
                    // The UI event is sent first and the CL event second. The floating button's
                    // lambda sends only the UI event, so only this inline button is reported as a
                    // click.
                    uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
                    // appView identifies the current screen and AppView.addFriendsButton
                    // identifies the clicked control, so the CL event records which button on
                    // which screen was pressed.
                    clEventHandler.onClEvent(
                        FriendsClEvent.ButtonClicked(appView, AppView.addFriendsButton),
                    )
                },
                AddFriendIcon,
                buttonModifier,
                HawkinsButtonSize.Large,
            )
        },
    ) { floatingButtonModifier ->
        // Floating "Add Friends" button placed inside the screen's box.
        AddFriendsFloatingButton(
            { uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked) },
            floatingButtonModifier
                .align(Alignment.a.e())
                .padding(horizontal = 12.dp),
        )
    }
}
