/*
 * Renders the report-player bottom sheet. While the profile state is not Idle, it shows a body
 * with two reason checkboxes and a free-text note, plus report and cancel buttons. The note text
 * is held in SocialDialogContent. The checkbox flags are held in ReportSheetBody, which rebuilds a
 * ReportDetails on every change and pushes it up into selectedReportReason, where it gates the
 * report button and becomes the submitted payload. Analytics events go through the CL handler, and
 * each close decision reaches the caller through the content callback as a close flag plus an
 * optional ReportEvent.
 */
package com.netflix.games.social.ui.components.e.d

import E5.d_2
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.z_2
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.options.ReportSheetOptions
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.isSheetInteractive
import com.netflix.games.social.ui.isSheetVisible
import com.netflix.games.social.ui.models.PlayerProfile
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.sheets.report.ReportClEvent
import com.netflix.games.social.ui.sheets.report.ReportEvent
import com.netflix.hawkins.consumer.component.button.PrimaryButtonAction
import com.netflix.hawkins.consumer.component.button.SecondaryButtonAction
import com.netflix.hawkins.consumer.component.checkbox.Checkbox
import com.netflix.hawkins.consumer.component.checkbox.CheckboxLabel
import com.netflix.hawkins.consumer.component.divider.Divider
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.input.TextInputLines
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorStyle
import com.netflix.hawkins.consumer.component.sheet.SheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.TextValue as TextContent
import com.netflix.hawkins.consumer.tokens.color.SupplementalTextColor
import com.netflix.hawkins.consumer.tokens.typography.SupplementalTextStyle
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R

/**
 * Entry point for the sheet. It draws nothing while the profile state is Idle. Only a Data state
 * gets a centred title and a button row; for any other state, both title and primaryActionState
 * are passed to SocialBottomSheet as null. The content callback's first argument tells the caller
 * whether to close, and its second carries an event or null.
 */
@Composable
fun SocialDialogContent(
    pair: Pair<AppView?, ActionState<PlayerProfile>>,
    dialogState: d_2<SocialAction, ActionState<*>>?,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    content: (isValid: Boolean, report: ReportEvent?) -> Unit,
    modifier: Modifier = Modifier,
    event: ReportSheetOptions? = null,
) {
    val (view, diff) = pair
    // When the state returns to Idle, the remember calls below are skipped and dropped from
    // composition. The typed text and chosen reason therefore start empty the next time the sheet
    // appears.
    if (diff == ActionState.Idle) return
    val context = LocalContext.current
    // The note text survives configuration changes through rememberSaveable. The selected reason
    // is plain remember, and the effect in ReportSheetBody refills it after recreation.
    val reportText = rememberSaveable { createStringState() }
    val selectedReportReason = remember { mutableStateOf<ReportDetails?>(null) }

    // Keyed on diff, so Shown is logged once when the state becomes Data. It is logged again only
    // if diff changes to a different Data value.
    LaunchedEffect(diff) {
        if (diff is ActionState.Data) {
            clHandler.onClEvent(
                ReportClEvent.Shown(
                    diff.data,
                    view,
                    AppView.reportPlayer
                )
            )
        }
    }
    val dialogModifier = modifier.withTestTag("test_tag_report_confirmation_bottom_sheet")
    // Only Data counts as reporting. Loading and other states get no title and no button row.
    val isReporting = diff is ActionState.Data
    val title = if (isReporting) {
        SheetHeader.Title(
            context.getString(R.string.social_reporting_sheet_title),
            SheetHeader.TitleAlignment.Center,
        )
    } else {
        null
    }
    val selected = selectedReportReason.value
    val reportConfirmationState = if (isReporting) {
        // The cast relies on isReporting having just checked that diff is Data.
        val profile = (diff as ActionState.Data<PlayerProfile>).data
        // A null dialogState or a missing REPORT entry both fall back to Idle, which makes
        // isLoading and isReported false.
        val reportState = dialogState?.get(SocialAction.REPORT) ?: ActionState.Idle
        // Both Loading and InProgress show the button row as loading.
        val isLoading = reportState == ActionState.Loading || reportState is ActionState.InProgress
        val focusManager = LocalFocusManager.current
        // The same visible-and-interactive check gates the inputs in ReportSheetContent, so inputs
        // and buttons are enabled or disabled together.
        val isEnabled = isSheetVisible(dialogState) && isSheetInteractive(dialogState)
        val isReported = reportState is ActionState.Data
        // Worked example: with the handle box checked and additional info set to three spaces,
        // isNotBlank is false and the report button stays disabled. Typing "spam" enables it,
        // provided isEnabled holds. A null selection always disables it.
        SheetActionsState(
            primaryButtonState = PrimaryButtonAction(
                text = stringResource(R.string.social_action_report),
                onClickAction = { onReportSubmit(focusManager, selected, clHandler, profile, view, uiHandler) },
            ),
            // Submitting needs at least one reason and non-blank additional info.
            isPrimaryEnabled = isEnabled &&
                selected != null && (
                    (
                        selected.isInappropriateHandle ||
                            selected.isInappropriateBehavior
                        ) &&
                        selected.additionalInfo.isNotBlank()
                    ),
            isStateLoading = isLoading,
            errorBar = isReported,
            primaryAction = { confirmReport(content, event, profile) },
            secondaryButtonState = SecondaryButtonAction(
                text = stringResource(R.string.social_action_cancel),
                onClickAction = { onReportCancel(focusManager, clHandler, profile, view, event, content) },
            ),
            buttonsEnabled = isEnabled,
            addTopDivider = !isReported,
        )
    } else {
        null
    }
    SocialBottomSheet(
        state = diff,
        content = { scope, profile ->
            ReportSheetContent(reportText, dialogState, selectedReportReason, scope, profile)
        },
        modifier = dialogModifier,
        title = title,
        primaryActionState = reportConfirmationState,
        onDismissAction = {
            sendReportPlayerEvent(diff, clHandler, view, content, event)
        },
        isOpen = isSheetVisible(dialogState),
        loadingContent = { LoadingIndicator() },
    )
}

/**
 * Used as primaryAction rather than as the button click. It asks the caller to close according to
 * closeOnReport, treating missing options as true, and sends ConfirmAction for this player.
 */
private fun confirmReport(
    content: (isValid: Boolean, report: ReportEvent?) -> Unit,
    event: ReportSheetOptions?,
    profile: PlayerProfile,
) {
    content(
        event?.closeOnReport ?: true,
        ReportEvent.ConfirmAction(
            profile.playerId,
            SocialAction.REPORT,
        ),
    )
}

/**
 * Runs on dismissal. Dismissed is logged only when a profile is loaded. The caller is always given
 * a null event and a close flag from closeOnDismiss, which defaults to true.
 */
private fun sendReportPlayerEvent(
    diff: ActionState<PlayerProfile>,
    clHandler: ClEventHandler,
    view: AppView?,
    content: (isValid: Boolean, report: ReportEvent?) -> Unit,
    event: ReportSheetOptions?,
) {
    if (diff is ActionState.Data) {
        clHandler.onClEvent(ReportClEvent.Dismissed(diff.data, view, AppView.reportPlayer))
    }
    content(event?.closeOnDismiss ?: true, null)
}

/**
 * Focus is cleared first so the keyboard hides before submitting. selected is the value read in
 * the composition that built the button; changing selectedReportReason recomposes and rebuilds
 * this lambda. ActionClicked is logged even when no selection exists and nothing is submitted.
 */
private fun onReportSubmit(
    focusManager: FocusManager,
    selected: ReportDetails?,
    clHandler: ClEventHandler,
    profile: PlayerProfile,
    view: AppView?,
    uiHandler: UiEventHandler,
) {
    focusManager.clearFocus()
    if (selected != null) {
        uiHandler.onUiEvent(ReportEvent.SubmitReport(selected))
    }
    clHandler.onClEvent(ReportClEvent.ActionClicked(profile, SocialAction.REPORT, view, AppView.reportPlayer))
}

/**
 * Unlike confirm and dismiss, missing options here mean not closing. A null or false closeOnCancel
 * produces (false, Cancel(playerId)), and only an explicit true produces (true, null).
 */
private fun onReportCancel(
    focusManager: FocusManager,
    clHandler: ClEventHandler,
    profile: PlayerProfile,
    view: AppView?,
    event: ReportSheetOptions?,
    content: (isValid: Boolean, report: ReportEvent?) -> Unit,
) {
    focusManager.clearFocus()
    clHandler.onClEvent(ReportClEvent.Cancelled(profile, view, AppView.reportPlayer))
    if (event?.closeOnCancel == true) {
        content(true, null)
    } else {
        content(false, ReportEvent.Cancel(profile.playerId))
    }
}

/**
 * Initial value for the saveable note text: an empty string.
 */
private fun createStringState() = mutableStateOf("")

/**
 * Initial value for each saveable checkbox flag: unchecked.
 */
private fun createBooleanState() = mutableStateOf(false)

/**
 * Turns the profile and hoisted states into plain values and setters for ReportSheetBody. A null
 * handle becomes an empty string, so ReportDetails always receives a string.
 */
@Composable
private fun ReportSheetContent(
    reportText: MutableState<String>,
    dialogState: d_2<SocialAction, ActionState<*>>?,
    selectedReportReason: MutableState<ReportDetails?>,
    scope: z_2,
    profile: PlayerProfile,
) {
    val playerId = profile.playerId
    val handle = profile.handle ?: ""
    val text = reportText.value
    val isEnabled = isSheetVisible(dialogState) && isSheetInteractive(dialogState)
    ReportSheetBody(
        scope,
        playerId,
        handle,
        text,
        { reportText.value = it },
        isEnabled,
        { selectedReportReason.value = it },
    )
}

/**
 * Draws the checkboxes, note input and supplemental text. The flags are kept locally, and the
 * parent sees them only through the ReportDetails sent to onDetailsChange.
 */
@Composable
private fun ReportSheetBody(
    scope: z_2,
    playerId: String,
    handle: String,
    text: String,
    onTextChange: (String) -> Unit,
    enabled: Boolean,
    onDetailsChange: (ReportDetails) -> Unit,
) {
    val isOverMaxBottomSheetWidth = scope.overBottomSheetWidthThreshold()
    val option1Checked = rememberSaveable { createBooleanState() }
    val option2Checked = rememberSaveable { createBooleanState() }
    // Runs on first composition and again whenever either flag or the text changes, so the parent
    // first receives both flags false with the current text. It fires after composition, and the
    // parent recomposes with the new details afterwards.
    LaunchedEffect(option1Checked.value, option2Checked.value, text) {
        onDetailsChange(ReportDetails(playerId, handle, option1Checked.value, option2Checked.value, text))
    }
    val focusManager = LocalFocusManager.current
    // Above the bottom-sheet width threshold, 48dp horizontal padding is added; otherwise the
    // plain Modifier is kept. The Unit key keeps the tap detector from restarting on
    // recomposition.
    val modifier = Modifier.run { if (isOverMaxBottomSheetWidth) padding(horizontal = 48.dp) else this }
        .fillMaxWidth()
        .pointerInput(Unit) {
            // Tapping outside the input dismisses the keyboard.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(12.dp))
        // Toggling writes only the local flag; the effect above carries the change to the parent.
        Checkbox(
            isChecked = option1Checked.value,
            body = CheckboxLabel(
                TextContent.Plain(stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle))
            ),
            onCheckedAction = { option1Checked.value = it },
            modifier = Modifier.fillMaxWidth().withTestTag("test_tag_report_confirmation_bottom_sheet_option1"),
            enabled = enabled,
        )
        Divider(modifier = Modifier.fillMaxWidth())
        Checkbox(
            isChecked = option2Checked.value,
            body = CheckboxLabel(
                TextContent.Plain(stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior))
            ),
            onCheckedAction = { option2Checked.value = it },
            modifier = Modifier.fillMaxWidth().withTestTag("test_tag_report_confirmation_bottom_sheet_option2"),
            enabled = enabled,
        )
        // The text itself is owned by the parent's reportText, and onTextChange writes back to it.
        // The Done key clears focus, matching the tap-outside behaviour.
        TextInput(
            hintText = stringResource(R.string.social_reporting_sheet_more_info_box_hint),
            text = text,
            onValueChange = { onTextChange(it) },
            modifier = Modifier.padding(vertical = 14.dp).fillMaxWidth()
                .withTestTag("test_tag_report_confirmation_bottom_sheet_additional_info"),
            enabled = enabled,
            inputScale = TextInputLines.Multiline(1, 5),
            keyboardOptionsState = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = true,
            ),
            keyboardActionsState = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
        )
        HawkinsText(
            text = stringResource(R.string.social_reporting_sheet_supplemental_text),
            modifier = Modifier.fillMaxWidth(),
            style = SupplementalTextStyle,
            color = SupplementalTextColor,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shown as the sheet's loadingContent: a full-width box 180dp tall with a 56dp progress indicator
 * centred in it.
 */
@Composable
fun LoadingIndicator() {
    val circleModifier = Modifier
        .fillMaxWidth()
        .height(180.dp)
    Box(
        modifier = circleModifier,
    ) {
        ProgressIndicator(
            modifier = Modifier.size(56.dp).align(Alignment.Center),
            style = ProgressIndicatorStyle.Standard,
            strokeWidth = 2.dp,
        )
    }
}
