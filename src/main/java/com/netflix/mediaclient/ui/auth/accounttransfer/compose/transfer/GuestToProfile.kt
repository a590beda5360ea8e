/*
 * Shows the account-transfer choice between keeping the guest's progress and keeping the member
 * profile's progress, as two tappable cards. TransferGuestToProfile places the cards side by side
 * in a Row when overWidthThreshold() is true, and stacks them in a Column otherwise. Both layouts
 * resolve display names with string-resource fallbacks and build each card through
 * GuestToProfileAvatarGroup. A tap on a card sends OnUsingGuestProgress or OnUsingProfileProgress
 * to the shared UiEventHandler, and the test-tag constants mark the two cards in either layout.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor as isRequestInFlight
import com.netflix.hawkins.consumer.tokens.foundational.BorderTokens as performNetworkRequest
import com.netflix.hawkins.consumer.tokens.compose.composeColor as CompositeMetrics
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferUiEvent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
import com.netflix.nfgsdk.R

/**
 * Called by the member card's click in both layouts.
 */
private fun onUsingProfileProgress(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(event = AccountTransferUiEvent.OnUsingProfileProgress)
}

/**
 * Called by the guest card's click in both layouts.
 */
private fun onUsingGuestProgress(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(event = AccountTransferUiEvent.OnUsingGuestProgress)
}

/**
 * IntrinsicSize.Max height on the Row, together with fillMaxHeight on each card, gives both cards
 * the height of the taller one, so a longer name in one card also stretches the other.
 */
@Composable
private fun GuestToProfileRow(
    data: TransferInfoData,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // A null, empty or whitespace-only guest name falls back to the generic guest string, and the
    // member name below follows the same rule with its own fallback string.
    val guestName = data.guestData.guestProfileName?.takeIf { it.isNotBlank() }
        ?: stringResource(id = R.string.guest_mode_guest_name)
    val memberName = data.memberData.memberProfileName?.takeIf { it.isNotBlank() }
        ?: stringResource(id = R.string.guest_mode_member_profile_name_fallback)
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
    ) {
        // The guest card always passes hasProgress = true, while the member card takes it from
        // memberProfileHasProgress. Each clickable modifier goes through
        // CpuMetricsCollector.getMetric with that card's tag constant.
        GuestToProfileAvatarGroup(
            avatarUrl = data.guestData.guestAvatarUrl,
            name = guestName,
            hasProgress = true,
            modifier = CpuMetricsCollector.getMetric(
                Modifier
                    .fillMaxHeight()
                    .clickable {
                        onUsingGuestProgress(uiEventHandler)
                    },
                TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST,
            ),
        )
        // Puts a 12 dp horizontal gap between the two cards.
        Spacer(modifier = Modifier.width(12.dp))
        GuestToProfileAvatarGroup(
            avatarUrl = data.memberData.memberProfileAvatarUrl,
            name = memberName,
            hasProgress = data.memberData.memberProfileHasProgress,
            modifier = CpuMetricsCollector.getMetric(
                Modifier
                    .fillMaxHeight()
                    .clickable {
                        onUsingProfileProgress(uiEventHandler)
                    },
                TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER,
            ),
        )
    }
}

/**
 * Vertical variant of the Row layout. IntrinsicSize.Max width on the Column, with fillMaxWidth on
 * each card, makes both cards share the same width.
 */
@Composable
private fun GuestToProfileColumn(
    data: TransferInfoData,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    val guestName = data.guestData.guestProfileName?.takeIf { it.isNotBlank() }
        ?: stringResource(id = R.string.guest_mode_guest_name)
    val memberName = data.memberData.memberProfileName?.takeIf { it.isNotBlank() }
        ?: stringResource(id = R.string.guest_mode_member_profile_name_fallback)
    Column(
        modifier = modifier.width(IntrinsicSize.Max),
    ) {
        GuestToProfileAvatarGroup(
            avatarUrl = data.guestData.guestAvatarUrl,
            name = guestName,
            hasProgress = true,
            modifier = CpuMetricsCollector.getMetric(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        onUsingGuestProgress(uiEventHandler)
                    },
                TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST,
            ),
        )
        // Puts a 12 dp vertical gap between the stacked cards.
        Spacer(modifier = Modifier.height(12.dp))
        GuestToProfileAvatarGroup(
            avatarUrl = data.memberData.memberProfileAvatarUrl,
            name = memberName,
            hasProgress = data.memberData.memberProfileHasProgress,
            modifier = CpuMetricsCollector.getMetric(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        onUsingProfileProgress(uiEventHandler)
                    },
                TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER,
            ),
        )
    }
}

@Composable
private fun GuestToProfileAvatarGroup(
    avatarUrl: String?,
    name: String,
    hasProgress: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then a 272 dp width. Clip and border use the same 4 dp
    // rounded shape, so the background corners match the outline. The 16 dp padding sits inside
    // the border.
    Box(
        modifier = modifier
            .width(272.dp)
            .clip(shape = RoundedCornerShape(size = 4.dp))
            .background(color = CompositeMetrics(isRequestInFlight))
            .border(
                width = 1.dp,
                color = CompositeMetrics(performNetworkRequest),
                shape = RoundedCornerShape(size = 4.dp),
            )
            .padding(all = 16.dp),
    ) {
        // hasProgress is passed on as isUserHuman. TopCenter alignment keeps the avatar at the top
        // when the card is stretched to match its neighbour.
        PlayerAvatarGroup(
            avatarUrl,
            name,
            isUserHuman = hasProgress,
            modifier = Modifier.align(alignment = Alignment.TopCenter),
        )
    }
}

/**
 * Both layouts apply these same tags, so a test can find either card whichever layout is shown.
 */
const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST = "test_tag_account_transfer_keep_guest"
const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER = "test_tag_account_transfer_keep_member"
@Composable
fun TransferGuestToProfile(
    data: TransferInfoData,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // When overWidthThreshold() returns true the Row layout is used, otherwise the Column. The
        // check runs inside the BoxWithConstraints content, so it is evaluated again whenever that
        // content recomposes.
        if (overWidthThreshold()) {
            GuestToProfileRow(data = data, uiEventHandler = handler)
        } else {
            GuestToProfileColumn(data = data, uiEventHandler = handler)
        }
    }
}
