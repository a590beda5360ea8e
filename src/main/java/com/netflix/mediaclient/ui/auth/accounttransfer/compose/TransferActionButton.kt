package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.common.compose.ActionButton

/** How the transfer screens' action button shows: full width, and its confirmation once done. */
data class TransferActionButtonProperties(
    val fillMaxWidth: Boolean = false,
    val showConfirmation: Boolean = false,
)

/** The merge screen's names for the same properties. */
fun MergeActionButtonProperties(isFullWidth: Boolean = false, showProgress: Boolean = false) =
    TransferActionButtonProperties(fillMaxWidth = isFullWidth, showConfirmation = showProgress)

/**
 * The transfer screens' action button: the common action button, which shows progress while
 * [inProgress] and, once [confirmed], its success state, then calls [onConfirmed].
 */
@Composable
fun TransferActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: HawkinsButtonType = HawkinsButtonType.Primary,
    enabled: Boolean = true,
    confirmed: Boolean = false,
    inProgress: Boolean = false,
    properties: TransferActionButtonProperties = TransferActionButtonProperties(),
    testTag: String? = null,
    onConfirmed: (() -> Unit)? = null,
) = ActionButton(
    label = text,
    onClick = onClick,
    modifier = if (properties.fillMaxWidth) modifier.fillMaxWidth() else modifier,
    type = type,
    enabled = enabled,
    showSuccess = confirmed && properties.showConfirmation,
    loading = inProgress,
    testTag = testTag,
    onAnimationEnd = onConfirmed,
)

/** The merge screen's names for [TransferActionButton]'s parameters. */
@Composable
fun MergeActionButton(
    text: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: HawkinsButtonType = HawkinsButtonType.Primary,
    isEnabled: Boolean = true,
    isInProgress: Boolean = false,
    isConfirmed: Boolean = false,
    properties: TransferActionButtonProperties = TransferActionButtonProperties(),
    testTag: String? = null,
    onContinueClicked: (() -> Unit)? = null,
) = TransferActionButton(
    text, onActionClick, modifier, buttonType, isEnabled, isConfirmed, isInProgress, properties, testTag, onContinueClicked,
)
