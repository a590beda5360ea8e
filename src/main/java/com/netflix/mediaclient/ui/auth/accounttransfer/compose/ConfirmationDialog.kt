/*
 * Shows a modal confirmation dialog with a title, a message and two buttons, back and continue,
 * all driven by a read-only ConfirmationDialogState. Control goes down a fixed chain: the public
 * dialog sets dismiss rules, the container limits width, the surface draws the card and picks the
 * button layout, the body picks the texts, and a row or column holds the buttons. The callbacks
 * are passed down unchanged, so onDismiss serves both the back button and the dialog's own dismiss
 * request. While the state is in progress, the back press and outside taps are ignored. Both
 * buttons are disabled while in progress or once confirmed.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor as BodyColor
import com.netflix.hawkins.consumer.tokens.foundational.BorderTokens as BorderColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor as ContainerColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as ContentColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as TitleColor
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as BodyTypography
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as TitleTypography
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.TransferActionButton as ActionButton
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.TransferActionButtonProperties as ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.dialogWidth
import com.netflix.mediaclient.ui.common.compose.overDialogWidthThreshold
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * Tag on the dialog's card; the constants below tag the back button, the continue button, the
 * description and the title, in both button layouts.
 */
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION = "test_tag_account_transfer_confirmation"

const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK = "test_tag_account_transfer_confirmation_back"

const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE = "test_tag_account_transfer_confirmation_continue"

const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_DESC = "test_tag_account_transfer_confirmation_desc"

const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_TITLE = "test_tag_account_transfer_confirmation_title"

/**
 * onContinue runs on a continue tap, and onDismiss runs on a back tap or a dismiss request. A null
 * onConfirmed is allowed: the buttons wrap it so that its hook does nothing.
 */
@Composable
fun ConfirmationDialog(
    state: ConfirmationDialogState,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onConfirmed: (() -> Unit)? = null,
) {
    // usePlatformDefaultWidth is false, so the width comes from dialogWidth in the container, not
    // from the platform's default dialog width. Dismissal is blocked only while isInProgress; a
    // confirmed but idle state can still be dismissed by a back press or an outside tap.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = !state.isInProgress,
            dismissOnClickOutside = !state.isInProgress,
            usePlatformDefaultWidth = false,
        ),
    ) {
        ConfirmationDialogContainer(
            modifier = modifier,
            state = state,
            onDismiss = onDismiss,
            onContinue = onContinue,
            onConfirmed = onConfirmed,
        )
    }
}

/**
 * ConfirmationDialogSurface is an extension on BoxWithConstraintsScope, so it can only be called
 * inside this box. With propagateMinConstraints false, the box's minimum size is not forced onto
 * the card.
 */
@Composable
private fun ConfirmationDialogContainer(
    modifier: Modifier,
    state: ConfirmationDialogState,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    onConfirmed: (() -> Unit)?,
) = BoxWithConstraints(
    modifier = modifier
        .wrapContentWidth()
        .dialogWidth(),
    propagateMinConstraints = false,
) {
    ConfirmationDialogSurface(
        state = state,
        onDismiss = onDismiss,
        onContinue = onContinue,
        onConfirmed = onConfirmed,
    )
}

@Composable
private fun BoxWithConstraintsScope.ConfirmationDialogSurface(
    state: ConfirmationDialogState,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    onConfirmed: (() -> Unit)?,
) {
    // Read once per composition in the box scope; true picks the side-by-side ButtonRow, false the
    // stacked ButtonColumn.
    val horizontalButtons = overDialogWidthThreshold()
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = ContainerColor.toColor(),
            contentColor = ContentColor.toColor(),
        ),
        border = BorderStroke(1.dp, BorderColor.toColor()),
    ) {
        ConfirmationDialogBody(
            state = state,
            horizontalButtons = horizontalButtons,
            onDismiss = onDismiss,
            onContinue = onContinue,
            onConfirmed = onConfirmed,
        )
    }
}

/**
 * Decides the title, message and enabled flag from the state, then lays out the text and buttons
 * with 40dp padding and 24dp gaps.
 */
@Composable
private fun ConfirmationDialogBody(
    state: ConfirmationDialogState,
    horizontalButtons: Boolean,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    onConfirmed: (() -> Unit)?,
) = Column(
    modifier = Modifier.padding(40.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Null or blank names fall back to string resources, so a guestName of "  " shows the default
    // guest name, not empty text.
    val guestName =
        state.guestName?.takeIf { it.isNotBlank() }
            ?: stringResource(R.string.guest_mode_guest_name)
    val memberProfileName =
        state.memberProfileName?.takeIf { it.isNotBlank() }
            ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
    // There are three cases. If the user keeps the guest and the member has progress, the standard
    // description names the member profile. If the user keeps the guest and the member has no
    // progress, the alternative description names the guest. If the user does not keep the guest,
    // the standard description names the guest. For example, userChoseKeepGuest=false with
    // guestName=null gives the standard description filled with the fallback guest name.
    val message =
        if (state.userChoseKeepGuest) {
            if (state.memberHasProgress) {
                stringResource(R.string.guest_mode_transfer_confirmation_description, memberProfileName)
            } else {
                stringResource(
                    R.string.guest_mode_transfer_confirmation_description_alternative,
                    guestName,
                )
            }
        } else {
            stringResource(R.string.guest_mode_transfer_confirmation_description, guestName)
        }
    // Uses the same condition as the alternative message, so the alternative title and the
    // alternative description always appear together.
    val title =
        if (state.userChoseKeepGuest && !state.memberHasProgress) {
            stringResource(R.string.guest_mode_transfer_confirmation_title_alternative, guestName)
        } else {
            stringResource(R.string.guest_mode_transfer_confirmation_title)
        }
    // Disabling both buttons once in progress or confirmed stops a second continue tap or a back
    // tap while the transfer runs or after it succeeds.
    val buttonEnabled = !state.isInProgress && !state.isConfirmed

    HawkinsText(
        text = title,
        modifier = Modifier.withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_TITLE),
        color = TitleColor,
        typography = TitleTypography,
    )
    Spacer(modifier = Modifier.height(24.dp))
    HawkinsText(
        text = message,
        modifier = Modifier.withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_DESC),
        color = BodyColor,
        typography = BodyTypography,
    )
    Spacer(modifier = Modifier.height(24.dp))
    // Wide dialogs place the buttons side by side, narrow ones stack them.
    if (horizontalButtons) {
        ConfirmationDialogButtonRow(
            enabled = buttonEnabled,
            state = state,
            onDismiss = onDismiss,
            onContinue = onContinue,
            onConfirmed = onConfirmed,
        )
    } else {
        ConfirmationDialogButtonColumn(
            enabled = buttonEnabled,
            state = state,
            onDismiss = onDismiss,
            onContinue = onContinue,
            onConfirmed = onConfirmed,
        )
    }
}

/**
 * The stacked layout puts continue on top and back below it, both at full width, with an 8dp gap.
 */
@Composable
private fun ColumnScope.ConfirmationDialogButtonColumn(
    enabled: Boolean,
    state: ConfirmationDialogState,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    onConfirmed: (() -> Unit)?,
) {
    // confirmed and inProgress let the button show the state itself, and showConfirmation=true
    // turns on its confirmation display. The onConfirmed lambda is never null even when the
    // caller's is.
    ActionButton(
        text = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
        onClick = onContinue,
        modifier = Modifier.fillMaxWidth(),
        type = HawkinsButtonType.Primary,
        enabled = enabled,
        confirmed = state.isConfirmed,
        inProgress = state.isInProgress,
        properties = ActionButtonProperties(fillMaxWidth = true, showConfirmation = true),
        testTag = TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE,
        onConfirmed = { onConfirmed?.invoke() },
    )
    Spacer(modifier = Modifier.height(8.dp))
    HawkinsButton(
        type = HawkinsButtonType.Secondary,
        label = stringResource(R.string.guest_mode_transfer_confirmation_button_back),
        onClick = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK),
        enabled = enabled,
    )
}

/**
 * The side-by-side layout reverses the stacked order: back on the left, continue on the right.
 */
@Composable
private fun ConfirmationDialogButtonRow(
    enabled: Boolean,
    state: ConfirmationDialogState,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    onConfirmed: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min, together with fillMaxHeight on each button, gives both buttons the height
    // of the taller one, so they stay even when one label wraps to two lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        // weight(1f) on both buttons splits the width left after the 8dp spacer equally between
        // them.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            label = stringResource(R.string.guest_mode_transfer_confirmation_button_back),
            onClick = onDismiss,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK),
            enabled = enabled,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Gets the same state, test tag and confirmation settings as in the stacked layout, so
        // tests find the continue button by its tag in either layout.
        ActionButton(
            text = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
            onClick = onContinue,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            type = HawkinsButtonType.Primary,
            enabled = enabled,
            confirmed = state.isConfirmed,
            inProgress = state.isInProgress,
            properties = ActionButtonProperties(fillMaxWidth = true, showConfirmation = true),
            testTag = TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE,
            onConfirmed = { onConfirmed?.invoke() },
        )
    }
}
