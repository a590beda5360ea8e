/*
 * Renders one player's avatar card as a centered column: a 64dp rounded avatar, a 4dp gap, the
 * profile name on a single line, and an optional progress caption. The caller's nullable
 * isUserHuman flag decides whether that caption is shown and which string resource it uses, with
 * the profile name filled into the text.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as ProfileNameColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as ProfileNameTypography
import com.netflix.hawkins.consumer.tokens.d.RegularCaption as ProgressTypography
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.nfgsdk.R as NfgsdkR

@Composable
internal fun PlayerAvatarGroup(
    profilePictureUrl: String?,
    profileName: String,
    isUserHuman: Boolean?,
    modifier: Modifier = Modifier,
) {
    // The height is pinned to the tallest intrinsic height of the children, so groups placed side
    // by side in a row can size to the same content-driven height instead of stretching to fill
    // the parent.
    Column(
        modifier = modifier.height(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The avatar gets a fixed 64dp box clipped to 4dp corners, and PlayerAvatarSize.Big is
        // passed alongside it; the profile name also goes to the avatar.
        PlayerAvatar(
            url = profilePictureUrl,
            name = profileName,
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(4.dp)),
            size = PlayerAvatarSize.Big,
        )

        Spacer(modifier = Modifier.size(4.dp))

        HawkinsText(
            text = profileName,
            style = ProfileNameTypography,
            textAlign = TextAlign.Center,
            color = ProfileNameColor,
            maxLines = 1,
        )

        // A null flag hides the caption entirely, so the group shows only the avatar and name. For
        // example, true selects the plain progress string and false selects the member-new
        // progress string, and both take profileName as their format argument.
        if (isUserHuman != null) {
            HawkinsText(
                text = if (isUserHuman) {
                    stringResource(
                        id = NfgsdkR.string.guest_mode_transfer_use_profile_name_progress,
                        profileName,
                    )
                } else {
                    stringResource(
                        NfgsdkR.string.guest_mode_transfer_use_profile_name_member_new_progress,
                        profileName,
                    )
                },
                style = ProgressTypography,
                textAlign = TextAlign.Center,
            )
        }
    }
}
