/*
 * Lays out a centered, scrollable dialog card with a header holding the help action, a title, a
 * message and a full-width OK button, all taking their text from string resources. The composable
 * holds no state; both callbacks come from the caller, which decides what dismissal and help do.
 * Three test-tag constants mark the outer box, the title text and the OK button.
 */
package com.netflix.mediaclient.ui.sign_up

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton as invokeBasicHawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.BodyTextColor
import com.netflix.hawkins.consumer.tokens.color.DialogBackgroundColor
import com.netflix.hawkins.consumer.tokens.color.TitleTextColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.ui.sign_up.ui.NetflixDialogHeader
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * Tags are matched as exact strings, so changing a value changes what a lookup by that tag finds.
 */
const val TEST_TAG_SIGN_UP_INFO_DIALOG = "test_tag_sign_up_info_dialog"
const val TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER = "test_tag_sign_up_info_dialog-header"
const val TEST_TAG_SIGN_UP_INFO_DIALOG_OK = "test_tag_sign_up_info_dialog-ok"

@Composable
fun SignUpInfoScreen(
    onOkClick: () -> Unit,
    onHelpClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fills the whole window so the card can be centered. The activity wraps this in a transparent
    // Surface, so the background shows around the card.
    Box(
        modifier = modifier
            .fillMaxSize()
            .withTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG)
    ) {
        // Modifier order matters here. The first padding sits outside the background, giving a 16
        // dp margin, and the second pads the content inside the card. Because of the width cap, on
        // a 1000 dp wide window the column is 396 dp and the visible card is 364 dp.
        // verticalScroll comes before the padding, so the margins scroll with the content.
        Column(
            modifier = Modifier
                .widthIn(max = 396.dp)
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .background(resolveColor(DialogBackgroundColor), RoundedCornerShape(16.dp))
                .padding(top = 20.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header gets the help callback together with a localized label for it.
            NetflixDialogHeader(onHelpClick, stringResource(R.string.menu_help_action))
            Spacer(modifier = Modifier.height(20.dp))
            HawkinsText(
                text = stringResource(R.string.error_not_eligible_games_title),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .withTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER),
                typography = TitleTypography,
                color = TitleTextColor,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            HawkinsText(
                text = stringResource(R.string.error_not_eligible_games_message),
                modifier = Modifier.padding(horizontal = 16.dp),
                typography = BodyTypography,
                color = BodyTextColor,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Fills the card width less 16 dp on each side; tapping it calls onOkClick directly.
            invokeBasicHawkinsButton(
                type = HawkinsButtonType.Brand,
                text = stringResource(R.string.label_ok),
                onClick = onOkClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .withTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_OK),
            )
        }
    }
}
