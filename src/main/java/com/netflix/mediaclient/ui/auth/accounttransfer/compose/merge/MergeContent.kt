/*
 * Draws the account merge screen: a centered title, the guest and member profiles from
 * TransferInfoData, and a continue button driven by MergeState. Everything is laid out in a
 * horizontally padded, vertically scrollable column inside a tagged Box. The button's enabled,
 * progress and confirmed looks are all taken from MergeState, so the caller moves the screen
 * through its states by handing in new state values. Test tags on the root, title and button let
 * UI tests find these nodes.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as TitleTypography
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.MergeActionButton as ActionButton
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.MergeActionButtonProperties as ActionButtonProperties
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * These tags are applied to the root Box, the title text and the continue button, so tests that
 * look them up depend on these exact strings.
 */
const val TEST_TAG_ACCOUNT_MERGE = "test_tag_account_merge"
const val TEST_TAG_ACCOUNT_MERGE_TITLE = "test_tag_account_merge_title"
const val TEST_TAG_ACCOUNT_MERGE_CONTINUE = "test_tag_account_merge_continue"

@Composable
internal fun MergeContent(
    transferInfoData: TransferInfoData,
    mergeState: MergeState,
    onDismiss: () -> Unit,
    onContinueClicked: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Remembering the scroll state keeps the scroll position across recompositions, so a state
    // change such as starting progress does not jump the content back to the top.
    val scrollState = rememberScrollState()
    Box(
        modifier = modifier.withTestTag(TEST_TAG_ACCOUNT_MERGE),
        contentAlignment = Alignment.TopStart,
    ) {
        // Vertical scrolling keeps the title, profiles and button reachable when the screen is too
        // short to show them all.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .align(Alignment.Center)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            HawkinsText(
                text = stringResource(id = R.string.guest_mode_transfer_title_merge),
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag(TEST_TAG_ACCOUNT_MERGE_TITLE)
                    .padding(horizontal = 32.dp),
                style = TitleTypography,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The 24dp vertical padding is the only spacing between the profiles and the button,
            // since no Spacer follows.
            MergeProfiles(
                guestData = transferInfoData.guestData,
                memberData = transferInfoData.memberData,
                modifier = Modifier.padding(vertical = 24.dp),
            )

            // A click on the button calls onDismiss. onContinueClicked is wrapped in a non-null
            // lambda that does nothing when the caller passes null. The button is disabled while a
            // merge is in progress or after it is confirmed; for example, isInProgress=true gives
            // a disabled button that shows progress. Its width is capped at 272dp on wide screens
            // and fills narrower ones.
            ActionButton(
                text = stringResource(id = R.string.guest_mode_transfer_confirmation_button_continue),
                onActionClick = onDismiss,
                modifier = Modifier
                    .widthIn(max = 272.dp)
                    .fillMaxWidth(),
                buttonType = HawkinsButtonType.Primary,
                isEnabled = !mergeState.isInProgress && !mergeState.isConfirmed,
                isInProgress = mergeState.isInProgress,
                isConfirmed = mergeState.isConfirmed,
                properties = ActionButtonProperties(isFullWidth = true, showProgress = true),
                testTag = TEST_TAG_ACCOUNT_MERGE_CONTINUE,
                onContinueClicked = { onContinueClicked?.invoke() },
            )
        }
    }
}
