/*
 * Draws a welcome dialog card: a header row holding a logo and a privacy link, a centered title, a
 * centered sign-in message and a full-width next button. The composable keeps no state of its own;
 * the two click callbacks pass straight to their buttons, so all navigation is decided by the
 * caller. Texts come from string resources and colors from design tokens. Test tags mark the logo,
 * privacy link, header and next button for UI tests, so renaming a tag breaks any test that looks
 * it up.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import buttons.ActionButton
import buttons.ButtonStyle

import colors.tokenColor

import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

import text.TokenText

import app.typography.TypographyStyle

@Composable
fun renderWelcomeScreen(onNextButtonClick: () -> Unit, onPrivacyClick: () -> Unit, modifier: Modifier = Modifier) {
    // The card gets a 16 dp rounded background and a 360 dp width, both applied after whatever
    // modifier the caller passes in.
    Box(
        modifier = modifier
            .background(color = tokenColor(Token.Color.DialogBackground), shape = RoundedCornerShape(16.dp))
            .width(360.dp),
    ) {
        // Horizontal padding of 16 dp on each side leaves 360 − 32 = 328 dp of content width for
        // every child.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
        ) {
            // SpaceBetween puts the logo at the start and the privacy link at the end, each inset
            // a further 4 dp, so the row's content spans 320 dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(com.netflix.nfgsdk.R.drawable.ic_logo_n),
                    contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo),
                    modifier = Modifier.withTestTag("logo"),
                )

                ActionButton(
                    style = ButtonStyle.Tertiary,
                    label = stringResource(R.string.label_welcome_dialog_privacy_link),
                    onClick = onPrivacyClick,
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .withTestTag("privacy"),
                )
            }
            // Vertical spacing runs 20 dp below the header row, then 24 dp before the message and
            // 24 dp before the button.
            Spacer(modifier = Modifier.height(20.dp))

            TokenText(
                text = stringResource(R.string.label_welcome_to_netflix_games),
                modifier = Modifier.withTestTag("header"),
                color = Token.Color.HeaderText,
                textStyle = TypographyStyle.HeaderStandard,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))
            // The sign-in message has no test tag, unlike the header text above it.
            TokenText(
                text = stringResource(R.string.label_welcome_signin_message),
                color = Token.Color.BodyText,
                textStyle = TypographyStyle.BodyStandard,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The brand-styled next button fills the full 328 dp content width and calls
            // onNextButtonClick when tapped.
            ActionButton(
                style = ButtonStyle.Brand,
                label = stringResource(R.string.button_next),
                onClick = onNextButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("next_button"),
            )
        }
    }
}
