package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType

/**
 * [ActionButton] in the moderation screen's call form: a click runs [action]; once the success check mark has
 * shown, [onClick] runs.
 */
@Composable
fun ActionButton(
    title: String,
    action: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: HawkinsButtonType = HawkinsButtonType.Primary,
    showCheckMark: Boolean = false,
    isLoading: Boolean = false,
    actionStatus: ActionButtonProperties = ActionButtonProperties(),
    testTag: String? = null,
    onClick: (() -> Unit)? = null,
) = ActionButton(
    label = title,
    onClick = action,
    modifier = modifier,
    type = buttonType,
    showSuccess = showCheckMark,
    loading = isLoading,
    properties = actionStatus,
    testTag = testTag,
    onAnimationEnd = onClick,
)
