/*
 * Renders the account transfer screen by collecting four state flows from the view model and
 * passing their current values to a stateless overload. That overload draws the scaffold, top bar,
 * transfer content and confirmation dialog only when transfer data is present, while the error
 * dialog depends only on the error state. Each user action is sent as an event to the shared
 * UiEventHandler and no callback changes state itself, so the screen changes only after the view
 * model updates one of its flows.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.ArrowLeftAutomirroredIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.tokens.color.TransparentColor as RequestPriority
import com.netflix.hawkins.consumer.tokens.compose.composeColor as colorOf
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferUiEvent
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferViewModel
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge.MergeContent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer.GuestToProfileContent
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.compose.contrib.component.HawkinsScaffold
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
import com.netflix.nfgsdk.R

/**
 * Test tags passed to CpuMetricsCollector.getMetric for the root modifier, the error dialog and
 * the back button.
 */
internal const val TEST_TAG_ACCOUNT_TRANSFER = "test_tag_account_transfer"
internal const val TEST_TAG_ACCOUNT_TRANSFER_ERROR_DIALOG =
    "test_tag_account_transfer_error_dialog"
internal const val TEST_TAG_ACCOUNT_TRANSFER_BACK = "test_tag_account_transfer_back"

@Composable
fun AccountTransferScreen(
    model: AccountTransferViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED (its
    // default), so values received in the background show up on the next resume.
    val transferInfoData by model.transferInfoData.collectAsStateWithLifecycle()
    val mergeState by model.mergeState.collectAsStateWithLifecycle()
    val confirmationDialogState by model.confirmationDialogState.collectAsStateWithLifecycle()
    // The error state can be null here; the call below replaces null with ShowError(false), so no
    // error dialog is drawn.
    val showError by model.showErrorState.collectAsStateWithLifecycle()

    // The stateless overload takes plain values and a handler, so it can be rendered without a
    // view model.
    AccountTransferScreen(
        metricAnnotation = CpuMetricsCollector.getMetric(modifier, TEST_TAG_ACCOUNT_TRANSFER),
        transferInfoData = transferInfoData,
        confirmationDialogState = confirmationDialogState,
        mergeState = mergeState,
        showError = showError ?: ShowError(false),
        uiEventHandler = model.uiEventHandler,
    )
}

@Composable
fun AccountTransferScreen(
    transferInfoData: TransferInfoData?,
    confirmationDialogState: ConfirmationDialogState?,
    mergeState: MergeState,
    uiEventHandler: UiEventHandler,
    showError: ShowError,
    metricAnnotation: Modifier = Modifier,
) {
    // With null transfer data, the back handler, scaffold and confirmation dialog are all skipped,
    // but the error dialog below can still appear.
    transferInfoData?.let { data ->
        // Swallows system back while the merge is running or already confirmed.
        BackHandler(enabled = mergeState.isConfirmed || mergeState.isInProgress) { }
        // The back button is disabled under exactly the condition that makes the BackHandler
        // consume system back, so while the merge is in progress or confirmed (for example
        // isInProgress = true) neither route emits NavigationBack.
        HawkinsScaffold(
            modifier = metricAnnotation,
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        val modifier = CpuMetricsCollector.getMetric(
                            Modifier,
                            TEST_TAG_ACCOUNT_TRANSFER_BACK,
                        )
                        val isClickable = !mergeState.isInProgress && !mergeState.isConfirmed
                        IconButton(
                            enabled = isClickable,
                            modifier = modifier,
                            onClick = { uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack) },
                        ) {
                            Icon(
                                painter = painterResource(ArrowLeftAutomirroredIcon.standard()),
                                contentDescription = stringResource(R.string.back_arrow_content_description),
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorOf(RequestPriority),
                        scrolledContainerColor = colorOf(RequestPriority),
                    ),
                )
            },
            containerColor = Color.Transparent,
        ) { _ ->
            when (data.transferType) {
                // The guest flow gets the handler itself and sends its own events.
                TransferType.GUEST_TO_MEMBER -> {
                    GuestToProfileContent(
                        data = data,
                        handler = uiEventHandler,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // The merge view needs mergeState to draw its progress; dismissing it emits
                // OnMerge and continuing emits OnMergeAnimationFinish, and the view model decides
                // the next state.
                TransferType.MERGE -> {
                    MergeContent(
                        transferInfoData = data,
                        mergeState = mergeState,
                        onDismiss = { uiEventHandler.onUiEvent(AccountTransferUiEvent.OnMerge) },
                        onContinueClicked = { uiEventHandler.onUiEvent(AccountTransferUiEvent.OnMergeAnimationFinish) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }

        // Because it is drawn after the scaffold, the dialog is layered above it; continue, back
        // and the end of the confirm animation each map to their own event.
        confirmationDialogState?.let { dialogState ->
            ConfirmationDialog(
                dialogState,
                onContinue = { uiEventHandler.onUiEvent(AccountTransferUiEvent.OnTransferConfirmed) },
                onDismiss = { uiEventHandler.onUiEvent(AccountTransferUiEvent.OnConfirmationBackClicked) },
                onConfirmed = { uiEventHandler.onUiEvent(AccountTransferUiEvent.OnConfirmAnimationFinish) },
            )
        }
    }
    // Closing the dialog sends CloseErrorDialog carrying showError.uiEventOnClose, so the handler
    // receives the event stored with this error.
    if (showError.showError) {
        // The dialog's tag is added on top of metricAnnotation, the same modifier given to the
        // scaffold.
        ErrorDialog(
            { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose)) },
            CpuMetricsCollector.getMetric(
                metricAnnotation,
                TEST_TAG_ACCOUNT_TRANSFER_ERROR_DIALOG,
            ),
            showError.errorCode,
        )
    }
}
