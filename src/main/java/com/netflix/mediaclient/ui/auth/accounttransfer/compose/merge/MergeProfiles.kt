/*
 * Shows a guest profile and a member profile side by side in a centered row, with a profiles icon
 * between them. Each side's name comes from its data object, and a localized default replaces it
 * when the name is null or blank.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as HawkinsIconComponent
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.icons.ProfilesIcon
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as IconColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.nfgsdk.R

/**
 * The caller's modifier applies only to the outer Row, and each child gets its own fresh modifier.
 */
@Composable
internal fun MergeProfiles(guestData: GuestData, memberData: MemberData, modifier: Modifier = Modifier) {
    // Missing or blank profile names fall back to localized defaults
    val guestName = guestData.guestProfileName?.takeIf { it.isNotBlank() }
        ?: stringResource(R.string.guest_mode_guest_name)
    // For example, a member name of "   " fails isNotBlank, so takeIf returns null and the
    // fallback string is used.
    val memberName = memberData.memberProfileName?.takeIf { it.isNotBlank() }
        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
    ) {
        // widthIn caps each avatar group at 140 dp, so a long name cannot widen its side past
        // that.
        PlayerAvatarGroup(guestData.guestAvatarUrl, guestName, null, modifier = Modifier.widthIn(max = 140.dp))
        // A null contentDescription makes accessibility services skip the icon, and the 14 dp
        // padding on every side keeps it apart from both avatars.
        HawkinsIconComponent(
            icon = ProfilesIcon,
            contentDescription = null,
            modifier = Modifier.padding(14.dp),
            size = HawkinsIconSize.Large,
            tint = resolveColor(IconColor),
        )
        PlayerAvatarGroup(memberData.memberProfileAvatarUrl, memberName, null, modifier = Modifier.widthIn(max = 140.dp))
    }
}
