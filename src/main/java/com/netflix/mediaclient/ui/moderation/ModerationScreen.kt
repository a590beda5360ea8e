/*
 * Draws the moderation notice in Compose from four lifecycle-aware flows of ModerationViewModel:
 * the logo URL, the message text ids, the button info and the primary action status.
 * ModerationScreen lays out a logo, a title, a status line and an explanation inside a centred,
 * scrollable card, then hands the buttons to ModerationButtons. The status line can embed a date,
 * which Date.formattedString renders with a long date and a short time in the device locale. The
 * primary button's onClick runs dismissModeration, which calls the view model's handler. A
 * secondary button, when present, runs only its own action.
 */
package com.netflix.mediaclient.ui.moderation

import android.icu.text.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens.HawkinsDataColors
import com.netflix.hawkins.consumer.tokens.HawkinsTokens.HawkinsDataTypography
import com.netflix.hawkins.consumer.tokens.color.backgroundSurface
import com.netflix.hawkins.consumer.tokens.color.textPrimary
import com.netflix.hawkins.consumer.tokens.color.textSecondary
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.hawkins.consumer.tokens.typography.hawkinsBody1
import com.netflix.hawkins.consumer.tokens.typography.hawkinsSubtitle1
import com.netflix.image.AsyncImage
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.util.l10n.getLocale
import com.netflix.mediaclient.util.withTag as withTestTag
import java.util.Date
import java.util.Locale
import com.netflix.nfgsdk.R as CommonRes

/**
 * Generate a formatted date string for the given locale.
 *
 * @receiver the date to format
 * @param locale the locale to format the date for
 * @return String containing the date formatted according to locale
 */
fun Date.formattedString(
    locale: Locale,
): String =
    DateFormat
        .getDateTimeInstance(
            DateFormat.LONG,
            DateFormat.SHORT,
            locale,
        ).format(this)

/**
 * Returns the composable for the buttons to perform actions on the current message.
 *
 * @param primaryActionStatus status of the primary button
 * @param buttonInfo button info to render
 * @param onDismissModeration callback handed to the primary button
 */
@Composable
private fun ModerationButtons(
    primaryActionStatus: ModerationViewModel.PrimaryActionStatus,
    buttonInfo: ModerationViewModel.ButtonInfo,
    onDismissModeration: () -> Unit,
) {
    Column {
        // Shared full-width modifier; the secondary button adds its own test tag on top of this
        // same modifier.
        val modifier =
            Modifier
                .fillMaxWidth()

        // titleId is resolved as a string resource, so the view model must supply a valid string
        // id.
        val buttonTitle = stringResource(buttonInfo.primary.titleId)
        val buttonTestTag = "TEST_TAG_MODERATION_SCREEN_PRIMARY_BUTTON"
        // Success shows the check mark and Running shows the loading state; any other status shows
        // neither. Both the primary action and onDismissModeration are handed to the button.
        ActionButton(
            title = buttonTitle,
            action = buttonInfo.primary.action,
            modifier = modifier,
            buttonType = HawkinsButtonType.Brand,
            showCheckMark = primaryActionStatus == ModerationViewModel.PrimaryActionStatus.Success,
            isLoading = primaryActionStatus == ModerationViewModel.PrimaryActionStatus.Running,
            actionStatus =
            ActionButtonProperties(
                enableFocus = true,
                enableLoadingState = true,
            ),
            testTag = buttonTestTag,
            onClick = onDismissModeration,
        )

        // The secondary button is drawn only when secondary is non-null, and it sits 8 dp below
        // the primary button.
        buttonInfo.secondary?.let {
            Spacer(modifier = Modifier.height(8.dp))
            // Its click runs the secondary action directly and never passes through
            // dismissModeration.
            HawkinsButton(
                modifier =
                modifier
                    .withTestTag("TEST_TAG_MODERATION_SCREEN_SECONDARY_BUTTON"),
                title = stringResource(it.titleId),
                buttonType = HawkinsButtonType.Tertiary,
                onClick = it.action,
            )
        }
    }
}

/**
 * Dismisses the moderation screen through the view model's handler.
 *
 * @param viewModel the moderation view model
 */
private fun dismissModeration(viewModel: ModerationViewModel) {
    // Within this file, this is the only call into the handler, and it always passes
    // statusBarColorMode = false.
    viewModel.handler.dismiss(statusBarColorMode = false)
}

/**
 * The moderation screen.  Present logo, text and buttons related to moderation reason.
 *
 * @param viewModel the moderation view model
 * @param modifier applied to the composable
 */
@Composable
fun ModerationScreen(
    viewModel: ModerationViewModel,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every new value
    // recomposes the screen.
    val messageInfo by viewModel.messageInfo.collectAsStateWithLifecycle()
    val buttonInfo by viewModel.buttonInfo.collectAsStateWithLifecycle()
    val gamesLogoStateValue = viewModel.gamesLogoState.collectAsStateWithLifecycle().value
    val primaryActionState = viewModel.primaryActionStatus.collectAsStateWithLifecycle().value

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order sets the layout. The 12 dp vertical padding sits outside the card.
        // widthIn caps the width at 740 dp before the 0.9 fraction applies, so a 1000 dp parent
        // gives 666 dp and a 600 dp parent gives 540 dp. The background comes after
        // verticalScroll, so the card scrolls with its content. The inner padding insets the
        // content inside the card.
        Column(
            modifier =
            Modifier
                .padding(vertical = 12.dp)
                .widthIn(max = 740.dp)
                .fillMaxWidth(0.9f)
                .verticalScroll(rememberScrollState())
                .background(
                    color = HawkinsDataColors.backgroundSurface.toColor(),
                    shape = RoundedCornerShape(8.dp),
                ).padding(horizontal = 16.dp, vertical = 24.dp)
                .semantics { heading() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            val networkLogoUrl = gamesLogoStateValue

            // A null logo state falls back to the bundled drawable. Both branches use a height of
            // 31 dp, Fit scaling and the same accessibility description, so the layout does not
            // shift between them.
            if (networkLogoUrl != null) {
                val contentDescription = stringResource(CommonRes.string.netflix_games_brand_logo_a11y)

                AsyncImage(
                    model = networkLogoUrl,
                    contentDescription = contentDescription,
                    modifier = Modifier.height(height = 31.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                Image(
                    painter = painterResource(id = CommonRes.drawable.ic_logo_netflix_games),
                    contentDescription = stringResource(CommonRes.string.netflix_games_brand_logo_a11y),
                    modifier = Modifier.height(height = 31.dp),
                    contentScale = ContentScale.Fit,
                )
            }

            Spacer(modifier = Modifier.height(height = 28.dp))

            val titleText = stringResource(messageInfo.titleId)

            HawkinsText(
                modifier = Modifier.withTestTag("TEST_TAG_MODERATION_SCREEN_TITLE"),
                text = titleText,
                style = HawkinsDataTypography.hawkinsSubtitle1,
                color = HawkinsDataColors.textPrimary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(height = 8.dp))

            // When statusParameter is present, it is formatted for the locale of the current
            // context and passed as a format argument to the statusId string. Otherwise that
            // string is used unformatted, so the resource must suit whichever case the view model
            // supplies.
            val messageText =
                messageInfo.statusParameter?.let {
                    stringResource(
                        messageInfo.statusId,
                        it.formattedString(getLocale(LocalContext.current)),
                    )
                } ?: stringResource(messageInfo.statusId)

            HawkinsText(
                modifier = Modifier.withTestTag("TEST_TAG_MODERATION_SCREEN_BODY"),
                text = messageText,
                style = HawkinsDataTypography.hawkinsBody1,
                color = HawkinsDataColors.textSecondary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(height = 24.dp))

            val explanationText = stringResource(messageInfo.explanationId)

            HawkinsText(
                modifier = Modifier.withTestTag("TEST_TAG_MODERATION_SCREEN_EXPLANATION"),
                text = explanationText,
                style = HawkinsDataTypography.hawkinsBody1,
                color = HawkinsDataColors.textSecondary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(height = 24.dp))

            // Button info and primary status come from separate flows, so they can change
            // independently. The dismiss lambda captures the viewModel rather than the handler.
            ModerationButtons(
                primaryActionStatus = primaryActionState,
                buttonInfo = buttonInfo,
                onDismissModeration = {
                    dismissModeration(viewModel)
                },
            )
        }
    }
}
