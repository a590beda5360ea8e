/*
 * Renders a birth-year gate inside a card: a header with a logo and close button, a title and body
 * text, a display-only PIN field, and a number pad. Screen state comes from viewModel.viewState.
 * Every digit entry is routed through onPinEntered to viewModel.updateBirthYear, along with a
 * localized retry message. When the resulting validation is an Error, a LaunchedEffect plays
 * haptic feedback and clears the pad through the shared NumberPadClearController. Focus requesters
 * created once at the top are handed to both the header and the number pad, so D-pad or keyboard
 * focus can move between the close button and the pad.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButtonIcon as HawkinsIconButton
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.CircleXIcon as CloseIcon
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor as BodyTextColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as TitleTextColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as BodyTypography
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as TitleTypography
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

private val defaultConfig =
    PlayerGateConfig(
        listOf(
            PlayerGateLocation.PRIVACY_POLICY,
            PlayerGateLocation.SDK_HELP_PAGE,
            PlayerGateLocation.LEARN_MORE_PAGE,
            PlayerGateLocation.IN_GAME_MENU,
            PlayerGateLocation.SIGN_UP,
            PlayerGateLocation.SIGN_IN,
            PlayerGateLocation.RESET_PASSWORD,
            PlayerGateLocation.APP_OPEN,
        ),
        5,
        PlayerAgeGate(18, 125),
    )

/**
 * Entry composable for the gate. It places the entry field and the number pad side by side in
 * landscape and stacks them otherwise; the same callbacks and focus requesters are wired in both
 * layouts.
 */
@Composable
fun PlayerGateUi(
    viewModel: PlayerGateViewModel,
    modifier: Modifier = Modifier,
) {
    val config = LocalConfiguration.current
    // Read from LocalConfiguration, so rotating the device recomposes this function and switches
    // between the Row and stacked layouts.
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Remembered so the same controller survives recomposition; the LaunchedEffect below resets
    // the pad through it, so a new instance on each recomposition would leave the pad uncleared.
    val numberPadClearController = remember { NumberPadClearController() }
    val birthYearHaptic = LocalHapticFeedback.current
    // These requesters are shared across composables. The close button points down to
    // pinPadFocusRequester and next to numberPadContainerFocusRequester, and NumberPad receives
    // all four, including backKeyFocusRequester, which only NumberPad uses.
    val closeFocusRequester = remember { FocusRequester() }
    val numberPadContainerFocusRequester = remember { FocusRequester() }
    val pinPadFocusRequester = remember { FocusRequester() }
    val backKeyFocusRequester = remember { FocusRequester() }
    // collectAsState recomposes this function whenever the view model emits a new state, which
    // refreshes birthYear and validation together.
    val uiState by viewModel.viewState.collectAsState()
    val validation = uiState.validation

    // Capture the localized string in Compose context before passing to the ViewModel
    val tryAgain = stringResource(R.string.player_gate_try_again)

    // An invalid entry gives haptic feedback and clears the number pad.
    LaunchedEffect(validation) {
        // The effect is keyed on validation, so it runs only when that value changes, not on every
        // recomposition caused by other state.
        if (validation is HawkinsInputPinCodeValidation.Error) {
            birthYearHaptic.performHapticFeedback(HapticFeedbackType.LongPress)
            numberPadClearController.reset()
        }
    }

    // One lambda serves both NumberPadDisplay and NumberPad, so every input path reaches
    // updateBirthYear with the same tryAgain text.
    val onPinEntered: (String) -> Unit = { raw ->
        viewModel.updateBirthYear(raw, tryAgain)
    }

    // verticalScroll lets the card scroll when its content is taller than the available space, for
    // example the shorter height in landscape.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
        colors =
            CardDefaults.cardColors(
                containerColor = resolveColor(SurfaceColor),
                contentColor = resolveColor(SurfaceColor),
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Spacer(modifier = Modifier.size(16.dp))

        PlayerGateHeader(
            closeFocusRequester = closeFocusRequester,
            numberPadContainerFocusRequester = numberPadContainerFocusRequester,
            pinPadFocusRequester = pinPadFocusRequester,
            onCloseRequested = viewModel::onCloseRequested,
        )

        Spacer(modifier = Modifier.size(8.dp))

        // Landscape: entry and number pad side by side; otherwise stacked.
        if (isLandscape) {
            // Both children use weight(1f), so each takes half of the row's width.
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // maxBirthDigits is 4 to match a four-digit year such as 1990. It is passed the
                // same way in both branches.
                PlayerGateContent(
                    onPinEntered = onPinEntered,
                    validation = validation,
                    birthYear = uiState.birthYear,
                    maxBirthDigits = 4,
                    modifier = Modifier.weight(1f),
                )
                // The arguments match the stacked branch below apart from the weight modifier; a
                // wiring change made in one branch needs the same change in the other.
                NumberPad(
                    from1 = numberPadContainerFocusRequester,
                    toUp = pinPadFocusRequester,
                    fromBack = backKeyFocusRequester,
                    toDown = closeFocusRequester,
                    modifier = Modifier.weight(1f),
                    controller = numberPadClearController,
                    onButtonClick = onPinEntered,
                )
            }
        } else {
            PlayerGateContent(
                onPinEntered = onPinEntered,
                validation = validation,
                birthYear = uiState.birthYear,
                maxBirthDigits = 4,
            )

            NumberPad(
                from1 = numberPadContainerFocusRequester,
                toUp = pinPadFocusRequester,
                fromBack = backKeyFocusRequester,
                toDown = closeFocusRequester,
                controller = numberPadClearController,
                onButtonClick = onPinEntered,
            )
        }
        // Bottom spacing below the pad, inside the card.
        Spacer(modifier = Modifier.size(36.dp))
    }
}

/**
 * Header row with a decorative logo at the start and a close button pushed to the end by a
 * weighted spacer.
 */
@Composable
private fun PlayerGateHeader(
    closeFocusRequester: FocusRequester,
    numberPadContainerFocusRequester: FocusRequester,
    pinPadFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    onCloseRequested: () -> Unit,
) {
    Row(
        modifier =
            modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The close button carries this tag through withTag so it can be looked up by that name.
        val playerGateTag = "player_gate_close_button"
        // contentDescription is null, so accessibility services skip the logo. focusable(false)
        // and a disabled clickable keep it out of focus traversal, so focus can land on the close
        // button instead.
        Image(
            painter = painterResource(id = R.drawable.ic_logo_n),
            contentDescription = null,
            modifier =
                Modifier
                    .size(36.dp)
                    .focusable(false)
                    .clickable(enabled = false, onClick = {}),
        )

        // Weight 1f takes up all remaining width, which pushes the close button to the trailing
        // edge.
        Spacer(
            modifier =
                Modifier
                    .weight(1f),
        )

        // Close button, tagged for lookup and linked to the PIN pad and number pad container for focus moves.
        HawkinsIconButton(
            HawkinsButtonType.Tertiary,
            onCloseRequested,
            CloseIcon,
            stringResource(R.string.accessibility_close_button),
            Modifier.size(40.dp).withTag(playerGateTag)
                .focusRequester(closeFocusRequester)
                .focusProperties {
                    // Pressing down from the close button moves focus to the PIN pad requester.
                    down = pinPadFocusRequester
                    // Forward (next) navigation from the close button jumps to the number pad
                    // container.
                    next = numberPadContainerFocusRequester
                },
        )
    }
}

/**
 * Shows the centered title, the body text and the birth-year display in a padded column. The
 * display takes its value and validation from the caller and shows at most maxBirthDigits digits.
 */
@Composable
private fun PlayerGateContent(
    onPinEntered: (String) -> Unit,
    validation: HawkinsInputPinCodeValidation,
    birthYear: String,
    maxBirthDigits: Int,
    modifier: Modifier = Modifier,
) {
    // Padding is applied before fillMaxWidth, so the 16.dp inset sits inside the full width given
    // by the parent or by the weighted Row slot.
    Column(
        modifier =
            modifier
                .padding(16.dp)
                .fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.size(16.dp))

        HawkinsText(
            text = stringResource(R.string.player_gate_title),
            modifier = Modifier.fillMaxWidth(),
            color = TitleTextColor,
            typography = TitleTypography,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.size(16.dp))

        HawkinsText(
            text = stringResource(R.string.player_gate_body),
            modifier = Modifier.fillMaxWidth(),
            color = BodyTextColor,
            typography = BodyTypography,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.size(36.dp))

        // Resolved here in composition and passed as the field's description, which the field uses
        // as its placeholder text.
        val birthYearPlaceholder = stringResource(R.string.player_gate_pin_entry_description)

        // Display only: digits come from the number pad, so the field takes neither focus nor clicks.
        NumberPadDisplay(
            onPinEntered,
            Modifier
                .fillMaxWidth()
                .focusable(false)
                .clickable(enabled = false, onClick = {})
                .focusGroup()
                .focusProperties { canFocus = false },
            maxBirthDigits,
            birthYear,
            validation = validation,
            description = birthYearPlaceholder,
            enabled = false,
        )

        // Space between the entry field and whatever follows: the number pad in portrait, or the
        // end of the left half in landscape.
        Spacer(modifier = Modifier.size(16.dp))
    }
}
