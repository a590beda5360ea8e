/*
 * Renders one incoming invite row with an item area, a dismiss control and an accept control, and
 * turns taps into events rather than acting on the invite itself. A button tap sets a remembered
 * flag, sends a click-logging event through clEventHandler and sends a pending SetAccepted or
 * SetDeclined event through uiEventHandler. The host's view of each action comes back through
 * actionStatus, which decides whether each control shows a spinner or a button. Two
 * LaunchedEffects watch the flags together with actionStatus and send ActionTaken once a tapped
 * action's state is Resolved. Tapping the row's own area sends ViewProfile instead.
 */
package com.netflix.games.social.ui.components.requests.incoming

import E5.d
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.components.requests.RequestItem
import com.netflix.games.social.ui.events.requests.SocialClEvent
import com.netflix.games.social.ui.events.requests.SocialEvent
import com.netflix.games.social.ui.isActionEnabled
import com.netflix.games.social.ui.models.SocialItem
import com.netflix.games.social.ui.stateOf
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.loader.HawkinsLoaderSize
import com.netflix.hawkins.consumer.icons.AcceptIcon
import com.netflix.hawkins.consumer.icons.DismissIcon
import com.netflix.hawkins.consumer.tokens.colors.LoaderBackground
import com.netflix.hawkins.consumer.tokens.colors.SurfaceBackground
import com.netflix.hawkins.consumer.tokens.theme.hawkinsColor
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * Nothing here changes the invite directly: taps only report events, and the displayed state
 * depends entirely on the actionStatus passed in on later recompositions.
 */
@Composable
fun IncomingInviteRow(
    item: SocialItem,
    actionStatus: d<SocialAction, ActionState>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier
) {
    // Remember whether a button was tapped, so the result of an action is only reported after a tap.
    var clickedDecline by remember { mutableStateOf(false) }
    // Keyed on both the flag and actionStatus, so the effect restarts whenever either changes;
    // before any tap, or while the decline state is not Resolved, it sends nothing.
    LaunchedEffect(clickedDecline, actionStatus) {
        if (clickedDecline) {
            if (actionStatus?.stateOf(SocialAction.DECLINE_INVITE) is ActionState.Resolved) {
                uiEventHandler.onUiEvent(SocialEvent.ActionTaken(item.id, SocialAction.DECLINE_INVITE))
            }
        }
    }
    // Kept separate from the decline flag, and each effect checks only its own flag and its own
    // action, so resolving one action never reports the other.
    var clickedAccept by remember { mutableStateOf(false) }
    LaunchedEffect(clickedAccept, actionStatus) {
        if (clickedAccept) {
            if (actionStatus?.stateOf(SocialAction.ACCEPT_INVITE) is ActionState.Resolved) {
                uiEventHandler.onUiEvent(SocialEvent.ActionTaken(item.id, SocialAction.ACCEPT_INVITE))
            }
        }
    }

    // Order of one tap: set the flag so the effect above may report the result, log the click with
    // this screen's appView and the accept button's view, then send SetAccepted with pending =
    // true.
    fun onAcceptClicked(item: SocialItem) {
        clickedAccept = true
        clEventHandler.onClEvent(SocialClEvent.Click(item, SocialAction.ACCEPT_INVITE, appView, AppView.acceptFriendIconButton))
        uiEventHandler.onUiEvent(SocialEvent.SetAccepted(item.id, pending = true))
    }

    // Mirrors onAcceptClicked, using the decline action, the decline button's view and
    // SetDeclined.
    fun onDeclineClicked(item: SocialItem) {
        clickedDecline = true
        clEventHandler.onClEvent(SocialClEvent.Click(item, SocialAction.DECLINE_INVITE, appView, AppView.declineFriendIconButton))
        uiEventHandler.onUiEvent(SocialEvent.SetDeclined(item.id, pending = true))
    }

    // Only the UI event is sent here; unlike the two buttons, a profile tap logs no click event.
    fun onProfileClicked(item: SocialItem) {
        uiEventHandler.onUiEvent(SocialEvent.ViewProfile(item.id))
    }

    // One entry per request item row. Clicking anywhere on the row asks to view the user's profile.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("incomingInviteRow")
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(hawkinsColor(SurfaceBackground))
            .clickable {
                onProfileClicked(item)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the item all the width the two trailing controls leave over, which
        // keeps those controls at the row's end.
        RequestItem(
            item,
            modifier = Modifier.weight(1f),
        )

        // Dismiss button.
        val dismiss = actionStatus?.get(SocialAction.DECLINE_INVITE) ?: ActionState.Idle
        // Pending is matched by equality and Done by type. For example, a null actionStatus or a
        // null lookup gives Idle, which falls through to the button branch.
        if (dismiss == ActionState.Pending || dismiss is ActionState.Done) {
            // Show a spinner instead of the button while the dismissal is being processed.
            HawkinsLoader(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(hawkinsColor(LoaderBackground))
                    .padding(6.dp),
                size = HawkinsLoaderSize.Standard,
                strokeWidth = 2.dp
            )
        } else {
            // Both buttons take their enabled flag from the same isActionEnabled call on the whole
            // actionStatus, not from a per-action state. That call is made even when actionStatus
            // is null.
            HawkinsButton(
                buttonType = HawkinsButtonType.Secondary,
                onClick = { onDeclineClicked(item) },
                icon = DismissIcon,
                contentDescription = stringResource(R.string.social_dismiss_request_cta),
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 12.dp),
                size = HawkinsButtonSize.Small,
                enabled = actionStatus.isActionEnabled()
            )
        }

        // Accept button.
        val accept = actionStatus?.get(SocialAction.ACCEPT_INVITE) ?: ActionState.Idle
        // Same test as for dismiss, applied to the accept state. The two checks are independent,
        // so one control can show a spinner while the other is still a button.
        if (accept == ActionState.Pending || accept is ActionState.Done) {
            // Show a spinner instead of the button while the acceptance is being processed.
            HawkinsLoader(
                modifier = Modifier
                    .padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(hawkinsColor(LoaderBackground))
                    .padding(6.dp),
                size = HawkinsLoaderSize.Standard,
                strokeWidth = 2.dp
            )
        } else {
            // The end padding is 12dp rather than 6dp, so the last control sits 12dp from the
            // row's edge. The loader above uses the same padding, so swapping the two keeps the
            // spacing unchanged.
            HawkinsButton(
                buttonType = HawkinsButtonType.Secondary,
                onClick = { onAcceptClicked(item) },
                icon = AcceptIcon,
                contentDescription = stringResource(R.string.social_accept_request_cta),
                modifier = Modifier.padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                size = HawkinsButtonSize.Small,
                enabled = actionStatus.isActionEnabled()
            )
        }
    }
}
