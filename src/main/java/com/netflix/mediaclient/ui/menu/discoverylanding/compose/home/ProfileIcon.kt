/*
 * Draws a tappable profile entry: a rounded avatar with an optional online-status dot, the profile
 * name with a chevron, and an optional handle below it. Three StateFlows are collected with
 * lifecycle awareness, so the entry recomposes when the profile, user type or online visibility
 * changes. The name falls back to a guest or member string resource while no profile name is
 * available. The outer Box carries one content description built from the name and handle, and a
 * click anywhere on it invokes onClick.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.ChevronRightAutomirroredIcon as Chevron
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as IconDefault
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as PrimaryText
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor as SecondaryText
import com.netflix.hawkins.consumer.tokens.compose.composeColor as colorOf
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as PrimaryLabel
import com.netflix.hawkins.consumer.tokens.d.RegularCaption as SecondaryLabel
import com.netflix.image.asyncImage as NetflixAsyncImage
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Tag on the outer clickable Box, public so UI tests can locate the whole entry.
 */
const val TEST_TAG_PROFILE_ICON = "Test Tag ProfileIcon"

/**
 * The flows are only read here; modifier is applied to the outer Box before its semantics, click
 * handling and test tag.
 */
@Composable
fun ProfileIcon(
    userProfile: StateFlow<UserProfile?>,
    userType: StateFlow<UserType>,
    onlineVisibility: StateFlow<OnlineVisibilitySettingWrapper?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection pauses while the lifecycle is below STARTED, so the last collected value stays on
    // screen until collection resumes.
    val profileInformation by userProfile.collectAsStateWithLifecycle()
    // Shadows the parameter: from here on, userType is the collected value, not the flow.
    val userType by userType.collectAsStateWithLifecycle()

    // The profile's own name wins regardless of user type; only without one does type matter, with
    // GUEST getting the guest name and MEMBER, REGISTERED_GUEST or any other type getting the
    // member fallback.
    val profileName = profileInformation?.profileName ?: stringResource(
        if (userType == UserType.GUEST) {
            R.string.guest_mode_guest_name
        } else {
            R.string.guest_mode_member_profile_name_fallback
        }
    )

    // Also shadows its parameter; null means no status dot is drawn.
    val onlineVisibility by onlineVisibility.collectAsStateWithLifecycle()

    // Used as a remember key below, so a new Resources instance rebuilds the description.
    val resources = LocalResources.current
    // Recomputed when the name, handle or resources change
    val contentDescription = remember(profileName, profileInformation?.fullHandle, resources) {
        // A non-null handle selects the formatter that takes both name and handle; a null handle
        // uses the name-only formatter. Unlike the visible text below, a blank but non-null handle
        // still goes into the description.
        profileInformation?.fullHandle?.let {
            resources.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                profileName,
                it,
            )
        } ?: resources.getString(
            R.string.accessibility_select_profile_formatter,
            profileName,
        )
    }

    // Semantics and clickable sit on this outer Box, so the description and the touch target cover
    // avatar, name and chevron together.
    Box(
        modifier = modifier
            .semantics { this.contentDescription = contentDescription }
            .clickable { onClick() }
            .withTestTag(TEST_TAG_PROFILE_ICON)
    ) {
        // Padding is inside the clickable Box, so the 16dp side margins are also tappable.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .withTestTag("ProfileIcon"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 40dp box is larger than the 36dp avatar: in left-to-right layout the avatar
            // spans x 0 to 36 and y 4 to 40, and the 12dp dot spans x 28 to 40 and y 0 to 12, so
            // the dot overlaps the avatar's corner and overhangs it by 4dp on two sides.
            Box(
                modifier = Modifier.size(40.dp)
            ) {
                // size then aspectRatio(1f) keeps the avatar square, and it is clipped to 6dp
                // rounded corners before being aligned.
                NetflixAsyncImage(
                    profileInformation?.avatarUrl,
                    null,
                    Modifier
                        .size(36.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .align(Alignment.BottomStart)
                        .withTestTag("ProfileIcon_profile_image"),
                    error = { },
                    contentScale = ContentScale.Crop
                )
                // Online status dot in the top end corner of the avatar
                onlineVisibility?.let {
                    // Background is drawn before the border, and the 2dp border is drawn inside
                    // the 12dp bounds, leaving an 8dp coloured centre; RoundedCornerShape(50)
                    // means 50 percent corners, which makes a circle.
                    Box(
                        modifier = Modifier
                            .background(
                                colorOf(it.indicatorColor),
                                RoundedCornerShape(50)
                            )
                            .border(2.dp, Color.Black, RoundedCornerShape(50))
                            .align(Alignment.TopEnd)
                            .size(12.dp)
                            .withTestTag(it.testTag)
                    )
                }
            }

            // maxWidth is the width this box receives after the avatar; widthIn precedes padding,
            // so with 300dp available the column, padding included, is capped at 150dp.
            BoxWithConstraints {
                Column(
                    modifier = Modifier
                        .widthIn(max = maxWidth * 0.5f)
                        .padding(start = 8.dp)
                        .padding(vertical = 4.dp)
                ) {
                    // The name may wrap to two lines before ellipsizing, and the chevron is
                    // centred vertically against this row, so it sits between the two lines when
                    // the name wraps.
                    Row {
                        HawkinsText(
                            profileName,
                            Modifier.withTestTag("ProfileIcon_profile_name"),
                            PrimaryText,
                            typography = PrimaryLabel,
                            overflow = TextOverflow.Ellipsis,
                            fontSize = 15.sp,
                            softWrap = true,
                            maxLines = 2
                        )
                        // A null description leaves the outer Box's description as the only spoken
                        // label.
                        Icon(
                            Chevron,
                            null,
                            Modifier
                                .padding(start = 8.dp)
                                .align(Alignment.CenterVertically)
                                .withTestTag("ProfileIcon_chevron"),
                            HawkinsIconSize.Small,
                            colorOf(IconDefault)
                        )
                    }
                    // The handle line is shown only when the handle is non-null and not blank, so
                    // an empty or whitespace-only handle takes no space.
                    val fullHandle = profileInformation?.fullHandle
                    if (fullHandle != null) {
                        if (fullHandle.isNotBlank()) {
                            HawkinsText(
                                fullHandle,
                                Modifier.withTestTag("ProfileIcon_handle_name"),
                                SecondaryText,
                                typography = SecondaryLabel,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = true,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
