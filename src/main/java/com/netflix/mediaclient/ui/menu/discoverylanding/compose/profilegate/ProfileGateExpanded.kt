/*
 * Builds a centred, vertically scrolling profile-confirmation layout: the app icon, a title, the
 * ConfirmProfile element, and a tappable "switch profile" row. The caller's top and bottom padding
 * become spacers inside the scrolling column, so those insets scroll with the content instead of
 * staying fixed. The state and handler go to ConfirmProfile unchanged, and tapping the row sends
 * OpenProfileSelector to that same handler. Test tags are set on the column and on each major
 * child, so UI tests can find them by name.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as LinkTextColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as TitleTextColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as tokenColor
import com.netflix.hawkins.consumer.tokens.d.RegularCaption as CaptionTypography
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as LinkTypography
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as TitleTypography
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTag as addTestIndicator
import com.netflix.mediaclient.util.getAppIconResId
import com.netflix.nfgsdk.R
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.ProfileGateProfile as O_2

/**
 * Only the outer Box receives the caller's modifier. Only the top and bottom values of
 * paddingValues are read, so any start or end padding passed in has no effect.
 */
@Composable
fun ProfileGateExpanded(
    state: O_2,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(0.dp),
) {
    val context = LocalContext.current
    // remember has no key, so the icon resource id is looked up once when this call enters
    // composition. If the context changes later, the cached id is kept.
    val profilePictureRes = remember {
        getAppIconResId(context)
    }
    Box(modifier = modifier) {
        // verticalScroll measures the content with unbounded height, so the column takes the full
        // height of its children. The screen scrolls once those children are taller than the Box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .addTestIndicator("ProfileGateExpanded")
        ) {
            // Top inset is applied as a spacer so it scrolls with the content
            Spacer(
                modifier = Modifier.height(paddingValues.calculateTopPadding())
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                // factory creates the ImageView once and sets the icon. update sets the same
                // cached id again each time it runs, so the view never shows a different resource.
                AndroidView(
                    factory = { viewContext ->
                        ImageView(viewContext).apply {
                            setImageResource(profilePictureRes)
                        }
                    },
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(64.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterHorizontally)
                        .addTestIndicator("ProfileGateExpanded_app_icon"),
                    update = { view ->
                        view.setImageResource(profilePictureRes)
                    },
                )
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                // The string is read during composition, so it follows the current locale and
                // configuration.
                val guestText = stringResource(
                    id = R.string.g2g_discovery_confirm_profile_title
                )
                Text(
                    text = guestText,
                    style = TitleTypography,
                    color = tokenColor(TitleTextColor),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterHorizontally)
                        .addTestIndicator("ProfileGateExpanded_confirmation_title"),
                    textAlign = TextAlign.Center,
                )
            }
            // The fixed 8dp and 16dp spacers set the vertical rhythm between the icon, the title,
            // the confirmation element and the link row.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // wrapContentSize lets ConfirmProfile measure at its own width, and the Box centres it
            // rather than stretching it to full width.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally)
            ) {
                ConfirmProfile(
                    userProfileFlow = state,
                    menuFragmentEventHandler = handler,
                    modifier = Modifier
                        .addTestIndicator("ProfileGateExpanded_confirm_profile"),
                )
            }
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // padding comes before clickable, so the tap area covers only the two texts and not
            // the 8dp side padding. A tap anywhere on either text sends OpenProfileSelector.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp)
                    .clickable {
                        handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
                    }
                    .addTestIndicator("ProfileGateExpanded_switch_profile"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both texts use the link colour token but different typography: caption for the
                // prompt and the default style for the action.
                Text(
                    text = stringResource(
                        id = R.string.g2g_discovery_not_you,
                    ),
                    modifier = Modifier.wrapContentSize(),
                    color = tokenColor(LinkTextColor),
                    style = CaptionTypography,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(
                        id = R.string.g2g_discovery_switch_profile,
                    ),
                    modifier = Modifier.wrapContentSize(),
                    color = tokenColor(LinkTextColor),
                    style = LinkTypography,
                )
            }
            // Bottom inset is applied as a spacer so it scrolls with the content
            Spacer(
                modifier = Modifier.height(paddingValues.calculateBottomPadding())
            )
        }
    }
}
