/*
 * Renders a centered, rounded, clickable pill that shows the current profile's avatar beside a
 * localized play prompt. ConfirmProfileAndPlay observes the profile StateFlow and feeds the avatar
 * URL to AsyncImage with the shared error icon. A tap sends OpenContinueToPlay(false) to the
 * supplied handler, and test tags mark the pill, image and text.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.color.ButtonBackgroundColor
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.TokenProvider
import com.netflix.image.AsyncImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The modifier applies only to the outer full-width box, not to the pill.
 */
@Composable
fun ConfirmProfileAndPlay(
    profile: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // Lifecycle-aware collection recomposes the pill when the profile changes; a null value still
    // renders it, passing a null URL to the image.
    val userProfile by profile.collectAsStateWithLifecycle()
    // Inside, modifier order matters: clip precedes background so the fill is rounded, and
    // clickable precedes the inner padding so taps anywhere on the 40dp pill count.
    Box(modifier.fillMaxWidth().padding(16.dp)) {
        // Clickable pill showing the current profile's avatar and the play prompt.
        Row(
            Modifier
                .wrapContentSize()
                .height(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(resolveColor(ButtonBackgroundColor))
                .align(Alignment.Center)
                .clickable { handler.handleEvent(OpenContinueToPlay(false)) }
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .withTestTag("ConfirmProfileAndPlay")
        ) {
            // The 40dp height minus 8dp vertical padding on each side leaves 24dp, exactly the
            // avatar size; aspectRatio(1f) keeps it square and Crop fills it by trimming overflow.
            AsyncImage(
                userProfile?.avatarUrl,
                null,
                Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .withTestTag("ConfirmProfileAndPlay_profile_image"),
                error = `ComposableSingletons$ConfirmProfileAndPlayKt`.`getLambda$_15297803$NetflixGames_1_10_0_61_release`(),
                contentScale = ContentScale.Crop
            )
            // The 8dp horizontal padding gives an 8dp gap after the avatar and, with the pill's
            // 16dp padding, 24dp before the right edge.
            val textModifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically)
                .withTestTag("ConfirmProfileAndPlay_text")
            // Drawn in the button foreground color so it contrasts with the pill's button
            // background.
            val str = stringResource(R.string.g2g_discovery_confirm_profile_and_play)
            Text(
                str,
                resolveColor(ButtonForegroundColor),
                textModifier,
                style = TokenProvider,
                textAlign = TextAlign.Center
            )
        }
    }
}
