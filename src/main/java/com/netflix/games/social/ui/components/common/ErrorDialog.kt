/*
 * Builds a blocking error dialog from an optional numeric error code. ErrorDialog maps the code to
 * title and message string resources, adding a formatted code line only for codes without their
 * own wording. It then passes the resolved strings to ErrorDialogContent, which joins message and
 * code and shows them in a Material3 AlertDialog styled with Hawkins text, color and button
 * components. Title, Description and OkButton are small wrappers that add centered layout and a
 * test tag to each part.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.BodyTextColor
import com.netflix.hawkins.consumer.tokens.color.DialogBackgroundColor
import com.netflix.hawkins.consumer.tokens.color.TitleTextColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.ui.common.compose.dialogWidth
import com.netflix.mediaclient.util.TestTags
import com.netflix.mediaclient.util.StringUtils as TextConstants
import com.netflix.nfgsdk.R

@Composable
private fun Description(text: String) {
    HawkinsText(
        text = text,
        color = resolveColor(BodyTextColor),
        modifier = TestTags.withTestTag(Modifier.fillMaxWidth(), "test_tag_error_dialog_desc"),
        typography = BodyTypography,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun OkButton(onClick: () -> Unit) {
    HawkinsButton(
        type = HawkinsButtonType.Brand,
        text = stringResource(R.string.label_ok),
        onClick = onClick,
        modifier = TestTags.withTestTag(Modifier.fillMaxWidth(), "test_tag_error_dialog_ok")
    )
}

@Composable
private fun Title(text: String) {
    HawkinsText(
        text = text,
        color = resolveColor(TitleTextColor),
        modifier = TestTags.withTestTag(Modifier.fillMaxWidth(), "test_tag_error_dialog_title"),
        typography = TitleTypography,
        textAlign = TextAlign.Center
    )
}

@Composable
fun ErrorDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    errorCode: Int? = null
) {
    // Codes -6111 and -6113 share one pair of friend-limit strings, -6112 and -6114 share another,
    // and -7 uses the no-network strings; none of these adds a code line. Anything else, including
    // null, falls to the generic unknown-failure strings, and only a non-null code adds the
    // error_code line. So errorCode = 42 yields the generic texts plus error_code formatted with
    // 42.
    val (titleId, messageId, codeId) = when (errorCode) {
        -6111, -6113 -> Triple(
            R.string.social_friend_limit_reached_error_title,
            R.string.social_friend_limit_reached_error_description,
            null
        )
        -6112, -6114 -> Triple(
            R.string.social_friend_other_player_limit_reach_error_title,
            R.string.social_friend_other_player_limit_reach_error_description,
            null
        )
        -7 -> Triple(
            R.string.error_no_network_title,
            R.string.error_no_network_message,
            null
        )
        else -> Triple(
            R.string.error_login_failure_unknown_title,
            R.string.error_login_failure_unknown_message,
            if (errorCode != null) R.string.error_code else null
        )
    }

    val title = stringResource(titleId)
    val message = stringResource(messageId)
    // errorCode is checked again because the compiler cannot tell that a non-null codeId implies a
    // non-null code, and the format argument must be an Int.
    val code = if (codeId != null && errorCode != null) stringResource(codeId, errorCode) else null

    ErrorDialogContent(
        title = title,
        message = message,
        code = code,
        modifier = modifier,
        onDismiss = onDismiss
    )
}

/**
 * Receives already-resolved strings, so it does no resource lookups of its own.
 */
@Composable
private fun ErrorDialogContent(
    title: String,
    message: String,
    code: String?,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // The formatted error code, when present, follows the message.
    val text = if (code != null) message + TextConstants.SEPARATOR + code else message
    // Back press and outside taps are disabled and onDismissRequest is empty, so the OK button is
    // the only way to close the dialog. usePlatformDefaultWidth = false lets dialogWidth set the
    // width instead of the platform default.
    AlertDialog(
        onDismissRequest = {},
        title = { Title(title) },
        text = { Description(text) },
        confirmButton = { OkButton(onDismiss) },
        modifier = modifier.dialogWidth().wrapContentHeight(),
        containerColor = resolveColor(DialogBackgroundColor),
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    )
}
