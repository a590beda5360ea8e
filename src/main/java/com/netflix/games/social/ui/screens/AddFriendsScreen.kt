/*
 * Builds the add-friends screen. AddFriendsScreen reads every observable field it needs from
 * AddFriendsViewModel and passes them to renderFriendsScreen, along with the screen title, a test
 * tag and a builder lambda for the main area. That lambda calls AddFriendsMainContent, which sizes
 * its vertical spacing from the width threshold of the z_2 scope it receives and renders
 * AddFriendsContent with the current LoadState. Two private top-level values hold one fixed
 * placeholder player inside a suggested-friends section.
 */
package com.netflix.games.social.ui.screens

import E5.a_2
import androidx.compose.foundation.layout.G0_2
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.addfriends.AddFriendsViewModel
import com.netflix.games.social.ui.components.addfriends.AddFriendsContent
import com.netflix.games.social.ui.components.sections.FriendsSection
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R
import u0.c_2

/**
 * One fixed player item with id "1", status Away, an empty list and relationship NONE, wrapped by
 * a_2.b.
 */
private val suggestedFriendsSection =
    a_2.b(
        SocialListItem
            .PlayerItem(SocialPlayer("1", "name", "handle", PresenceStatus.Away, emptyList(), SocialRelationship.NONE))
    )

/**
 * Pairs the placeholder items with the SuggestedFriend section type and that section's header
 * string resource.
 */
private val suggestedFriendsList =
    listOf(
        FriendsSection(SectionType.SuggestedFriend, R.string.social_add_friends_screen_suggested_friends_section_header, items = suggestedFriendsSection)
    )

@Composable
private fun AddFriendsMainContent(
    uiEventHandler: UiEventHandler,
    state: State<LoadState>,
    scope: z_2
) {
    // Less vertical padding once the width threshold is exceeded
    val modifier =
        X0_2
            .h(
                G0_2.p(Modifier.a_5, vertical = if (scope.overWidthThreshold()) 10.dp else 20.dp)
            )

    // The value is read here, inside this composable, rather than in AddFriendsScreen, so the
    // builder lambda only carries the State object.
    AddFriendsContent(uiEventHandler, state.value, modifier)
}

/**
 * The modifier defaults to Modifier.a_5 and is handed to renderFriendsScreen without change.
 */
@Composable
fun AddFriendsScreen(
    viewModel: AddFriendsViewModel,
    modifier: Modifier = Modifier.a_5
) {
    val uiEventHandler = viewModel.uiEventHandler

    val clEventHandler = viewModel.clEventHandler

    val appView = viewModel.appView

    // These locals use Kotlin property delegation, so each use below reads through the delegate's
    // getValue.
    val isLoading by u1.a_2.c(viewModel.isLoading)

    val adding by u1.a_2.c(viewModel.adding)

    val loadedSuggestedFriendsSections by u1.a_2.c(viewModel.loadedSuggestedFriendsSections)

    val error by u1.a_2.c(viewModel.error)

    val inputState by u1.a_2.c(viewModel.inputState)

    val friendSuggestions by u1.a_2.c(viewModel.friendSuggestions)

    val queryResults by u1.a_2.c(viewModel.queryResults)

    val smartAlertInfo by u1.a_2.c(viewModel.smartAlertInfo)

    // Unlike the other fields, this call passes an explicit null second argument, and the value
    // can be null, as handled below.
    val suggestedFriends by u1.a_2.b(viewModel.suggestedFriends, null)

    // Kept as the returned object without delegation, so AddFriendsMainContent receives a
    // State<LoadState> and reads its value itself.
    val state = u1.a_2.c(viewModel.state)

    // When suggestedFriends is null, a_2.a() is used instead of wrapping the value with a_2.b.
    val sections = suggestedFriends?.let { a_2.b(it) } ?: a_2.a()

    // All arguments before the last two are positional and must stay in renderFriendsScreen's
    // parameter order. This screen turns showRecommendedSuggestionsSection on.
    renderFriendsScreen(
        c_2.a(R.string.social_add_friends_screen_title),
        isLoading,
        loadedSuggestedFriendsSections,
        error,
        adding,
        sections,
        uiEventHandler,
        clEventHandler,
        appView,
        inputState,
        friendSuggestions,
        queryResults,
        smartAlertInfo,
        modifier,
        "test_tag_add_friends_screen",
        showRecommendedSuggestionsSection = true,
        mainContentBuilder = { scope -> AddFriendsMainContent(uiEventHandler, state, scope) }
    )
}
