/*
 * Shows the friends list's empty state: a decorative avatar image, a centered headline and body
 * text, and a primary button. The four items sit in one column, 12 dp apart and centered
 * horizontally, and only the button calls onClick.
 */
package com.netflix.games.social.ui.components.friends.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.y_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import b0.h_2
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.TextPrimaryColor
import com.netflix.hawkins.consumer.tokens.color.TextSecondaryColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.HeadlineTypography
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R
import u0.c_2

@Composable
fun EmptyFriendsList(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes through X0_2.A, then gets 12 dp of padding, and the chain is
    // passed to h_2.a with an 8 dp rounded corner shape.
    Column(
        modifier = h_2.a(
            X0_2.A(modifier)
                .padding(12.dp),
            RoundedCornerShape(8.dp)
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description leaves the image out of accessibility, so only the text and
        // the button are read out.
        Image(
            painter = painterResource(R.drawable.empty_state_avatars),
            contentDescription = null
        )
        // The headline is capped at two lines and the body at three, so longer translations are
        // cut off instead of pushing the button further down.
        HawkinsText(
            text = c_2.a(R.string.social_friends_screen_empty_state_header),
            modifier = Modifier.semantics { y_2.r(this) },
            color = TextPrimaryColor,
            style = HeadlineTypography,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        HawkinsText(
            text = c_2.a(R.string.social_friends_screen_empty_state_body),
            color = TextSecondaryColor,
            style = BodyTypography,
            textAlign = TextAlign.Center,
            maxLines = 3
        )
        // UI tests find the button by this exact tag string.
        HawkinsButton(
            HawkinsButtonType.Primary,
            c_2.a(R.string.social_friends_screen_empty_state_add_friends_cta_button),
            onClick,
            TestTags.testTag(Modifier, "empty_friends_list_add_friends_button")
        )
    }
}
