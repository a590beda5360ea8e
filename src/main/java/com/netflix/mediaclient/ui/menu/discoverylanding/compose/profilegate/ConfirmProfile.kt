/*
 * Renders a tappable card with the current profile's avatar, its name and, when present, its
 * handle, and reports profile-gate events to the discovery menu's event handler. The profile comes
 * from a StateFlow, so each emission recomposes the card and rebuilds its accessibility label.
 * When the card first composes, it sends an impression event once. A tap sends the
 * continue-to-play event. Missing fields are handled by leaving out the name or handle rows, not
 * by showing placeholder text.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.LocalResources
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.icons.UserIcon as ProfileHandle
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as Primary
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor as Secondary3
import com.netflix.hawkins.consumer.tokens.compose.toColor as toColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as Label1
import com.netflix.hawkins.consumer.tokens.d.RegularCaption as Supporting1Regular
import com.netflix.image.AsyncImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ConfirmProfile(
    userProfileFlow: StateFlow<UserProfile?>,
    menuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // Collection runs only while the lifecycle is at least STARTED. The first value is the flow's
    // current value, so userProfile may be null, and every read below has to handle that.
    val userProfile by userProfileFlow.collectAsStateWithLifecycle()
    val resource = LocalResources.current
    // Mention the handle in the label only when the profile has one
    val accessibilityLabel = remember(userProfile, resource) {
        userProfile.let {
            if (it?.fullHandle != null) {
                resource.getString(
                    R.string.accessibility_select_profile_with_handle_formatter,
                    it.profileName,
                    it.fullHandle
                )
            } else {
                resource.getString(
                    R.string.accessibility_select_profile_formatter,
                    it?.profileName
                )
            }
        }
    }
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        modifier = modifier
            .semantics {
                // Accessibility services announce the label built above for the card. The avatar
                // passes a null description, so it adds nothing to it.
                contentDescription = accessibilityLabel
            }
            .clickable {
                // Each tap sends the same event with the flag true. Nothing in this function
                // guards against repeated taps.
                menuFragmentEventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
            }
    ) {
        // Keyed on Unit, the effect runs once when this content enters composition. New profile
        // emissions trigger recompositions but do not restart it. It runs again only if the card
        // leaves composition and comes back.
        LaunchedEffect(key1 = Unit) {
            menuFragmentEventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
        }
        Row(
            modifier = CpuMetricsCollector.getMetric(Modifier.padding(8.dp), "ConfirmProfile"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 100dp size with aspect ratio 1 gives a square slot. Crop fills the slot, the
            // clip rounds its corners, and the empty placeholder leaves the slot blank while the
            // image loads.
            AsyncImage(
                imageUrl = userProfile?.avatarUrl,
                contentDescription = null,
                modifier = CpuMetricsCollector.getMetric(
                    Modifier
                        .size(100.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(4.dp)),
                    "ConfirmProfile_profile_image"
                ),
                placeholder = {},
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Centering this column overrides the Row's Top alignment for the column only. The
            // text therefore sits level with the middle of the 100dp avatar, while the image stays
            // aligned to the top.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name is left out when the profile or its name is null. Longer names wrap to
                // at most two lines and are then cut with an ellipsis.
                userProfile?.profileName?.let {
                    Text(
                        text = it,
                        color = Primary.toColor(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        lineHeight = 30.sp,
                        style = Label1,
                        modifier = CpuMetricsCollector.getMetric(Modifier, "ConfirmProfile_profile_name")
                    )
                }
                // This 2dp gap is emitted even when the name or the handle is missing.
                Spacer(modifier = Modifier.size(2.dp))
                // The handle row, with its icon and text together, appears only when the profile
                // has a handle. This matches the label choice made above.
                userProfile?.fullHandle?.let {
                    Row(verticalAlignment = Alignment.Top) {
                        Icon(
                            icon = ProfileHandle,
                            contentDescription = "",
                            size = HawkinsIconSize.Small,
                            tint = Secondary3.toColor()
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        // The handle is limited to one line, so a long handle ends in an ellipsis
                        // instead of wrapping.
                        Text(
                            text = it,
                            color = Secondary3.toColor(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            style = Supporting1Regular,
                            modifier = CpuMetricsCollector.getMetric(Modifier, "ConfirmProfile_handle_name")
                        )
                    }
                }
            }
        }
    }
}
