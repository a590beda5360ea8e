/*
 * Runs the account transfer screen, which moves a guest player's data onto the signed-in member
 * profile. fetchUserData loads guest and member details into transferInfoData, or raises
 * showErrorState if they cannot be read. Screen events arrive through uiEventHandler and are
 * routed to the private handlers. Picking guest or profile progress opens a confirmation dialog
 * state, and confirming it claims the guest account on ioDispatcher; the merge path claims it
 * directly and always keeps guest progress. The result is logged through accountTransferCl, and
 * navigateTo closes the screen.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.updateAndGet

class AccountTransferViewModel(
    private val sdkAuthRepository: AuthRepository,
    private val accountTransferCl: AccountTransferCl = AccountTransferClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    sealed interface Event {
        /**
         * success is true only from the confirmation-finished and merge-finished handlers, and
         * false on back navigation.
         */
        data class Close(val success: Boolean) : Event
    }

    val navigateTo = SingleLiveEvent<Event>()

    val showErrorState: StateFlow<ShowError?>
        get() = _showErrorState.asStateFlow()
    /**
     * Starts as ShowError(false), meaning no error is shown; failures replace it with a visible
     * error that carries the event to replay when it is closed.
     */
    private val _showErrorState = MutableStateFlow<ShowError?>(ShowError(false))

    val confirmationDialogState: StateFlow<ConfirmationDialogState?>
        get() = _confirmationDialogState
    /**
     * Null means no confirmation dialog. showConfirmationDialog sets it, and confirmation back or
     * finish clears it.
     */
    private val _confirmationDialogState = MutableStateFlow<ConfirmationDialogState?>(null)

    val transferInfoData: StateFlow<TransferInfoData?>
        get() = _transferInfoData
    /**
     * Stays null until fetchUserData succeeds. While it is null, showConfirmationDialog and
     * handleMerge do nothing.
     */
    private val _transferInfoData = MutableStateFlow<TransferInfoData?>(null)

    val mergeState: StateFlow<MergeState>
         get() = _mergeState
    /**
     * isInProgress turns true when a merge starts, and a successful claim replaces the state with
     * isConfirmed = true.
     */
    private val _mergeState = MutableStateFlow(MergeState())

    // Routes screen events to the matching handler
    val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            // Events not listed here, including other UiEvent kinds, are ignored.
            when (uiEvent) {
                is BaseUiEvent.NavigationBack -> handleNavigationBack()
                is BaseUiEvent.CloseErrorDialog -> handleErrorDialogClose(uiEvent)
                is AccountTransferUiEvent.OnConfirmationBackClicked -> handleNavigationConfirmationBack()
                is AccountTransferUiEvent.OnConfirmationContinueClicked -> handleConfirmationConfirmed()
                is AccountTransferUiEvent.OnConfirmationFinished -> handleOnConfirmationFinish()
                is AccountTransferUiEvent.OnMergeClicked -> handleMerge()
                is AccountTransferUiEvent.OnMergeFinished -> handleOnMergeFinish()
                is AccountTransferUiEvent.OnUseGuestProgressClicked -> handleUsingGuestProgress()
                is AccountTransferUiEvent.OnUseProfileProgressClicked -> handleUsingProfileProgress()
                else -> Unit
            }
        }
    }

    /**
     * Runs four repository reads one after another on ioDispatcher, then publishes one result.
     * Data is published only when the profile list succeeded and a guest entity exists. If the
     * guest entity is missing, the error still carries the profile list's status code.
     */
    fun fetchUserData(context: Context) {
        viewModelScope.launch(ioDispatcher) {
            val guestTransferType = sdkAuthRepository.fetchGuestTransferType()
            val profilesList = sdkAuthRepository.getProfilesList()
            // Whether the member's profile has progress: the repository's hasPlayedGame answer.
            val hasPlayedFromCompositeCollector =
                sdkAuthRepository.hasPlayedGame()
            val guestEntity = sdkAuthRepository.getGuestAccountData()
            val profileName = profilesList.currentProfile?.profileName
            val avatarUrl = profilesList.currentProfile?.avatarUrl

            if (profilesList.status.isSucceeded && guestEntity != null) {
                _transferInfoData.value = TransferInfoData(
                    GuestData(
                        guestEntity.playerId,
                        guestEntity.profileName,
                        guestEntity.avatarUrl,
                    ),
                    MemberData(profileName, avatarUrl, hasPlayedFromCompositeCollector),
                    guestTransferType,
                )
            } else {
                // Closing this error replays NavigationBack, which closes the screen with success
                // = false.
                _showErrorState.value = ShowError(
                    true,
                    profilesList.status.statusCode.value,
                    BaseUiEvent.NavigationBack,
                )
            }
        }
    }

    private fun handleConfirmationConfirmed() {
        val session = accountTransferCl.logNavigateConfirmationContinue()
        // getAndUpdate returns the value from before the update. The snapshot therefore still has
        // its old isInProgress, while the flow now shows isInProgress = true. A null state stays
        // null, and the method returns.
        val currentConfirmationState = _confirmationDialogState.getAndUpdate { confirmationState ->
            confirmationState?.copy(isInProgress = true)
        }
        if (currentConfirmationState == null) {
            Log.putMetric(TAG, "Confirmation dialog state is null")
            return
        }

        viewModelScope.launch(ioDispatcher) {
            // Uses the snapshot's guest id and choice, so later changes to the flow do not affect
            // this claim.
            sdkAuthRepository.claimGuestAccount(
                guestAccountId = currentConfirmationState.guestPlayerId,
                shouldUseGuestProgress = currentConfirmationState.userChoseKeepGuest,
            ).run {
                error?.let {
                    Log.putMetric(TAG, "Error transferring guest account data: $it")
                    accountTransferCl.logNavigateConfirmationContinueFailure(
                        loggingSession = session,
                        failureCode = it.code.toString(),
                    )
                    // Closing this error replays OnConfirmationBackClicked, which dismisses the
                    // confirmation dialog.
                    _showErrorState.value = ShowError(
                        true,
                        it.code,
                        AccountTransferUiEvent.OnConfirmationBackClicked,
                    )
                } ?: run {
                    accountTransferCl.logNavigateConfirmationContinueSuccess(loggingSession = session)
                    // Built from the snapshot rather than the live flow: isInProgress is reset and
                    // isConfirmed is set in one assignment.
                    _confirmationDialogState.value = currentConfirmationState.copy(
                        isInProgress = false,
                        isConfirmed = true,
                    )
                }
            }
        }
    }

    private fun handleErrorDialogClose(uiEvent: BaseUiEvent.CloseErrorDialog) {
        _showErrorState.value = ShowError(false)
        // Hides the error first, then sends the attached event back through the same handler, for
        // example NavigationBack to close the screen.
        uiEvent.uiEventOnClose?.let(uiEventHandler::onUiEvent)
    }

    private fun handleMerge() {
        val session = accountTransferCl.logNavigateMergeContinue()
        // Reads the public flow, which is backed by _transferInfoData. If no data has loaded, the
        // merge is logged but nothing else happens.
        val currentTransferData = transferInfoData.value
        if (currentTransferData != null) {
            _mergeState.updateAndGet { mergeState ->
                mergeState.copy(isInProgress = true)
            }
            viewModelScope.launch(ioDispatcher) {
                // The merge path always keeps the guest's progress, unlike the confirmation path,
                // which uses the user's choice.
                sdkAuthRepository.claimGuestAccount(
                    guestAccountId = currentTransferData.guestData.guestPlayerId,
                    shouldUseGuestProgress = true,
                ).run {
                    error?.let {
                        Log.putMetric(TAG, "Error merging guest account data: $it")
                        accountTransferCl.logNavigateMergeContinueFailure(
                            loggingSession = session,
                            failureCode = it.code.toString(),
                        )
                        // A merge failure does not reset isInProgress. Closing the error navigates
                        // back and closes the screen.
                        _showErrorState.value = ShowError(
                            true,
                            it.code,
                            BaseUiEvent.NavigationBack,
                        )
                    }?: run {
                        accountTransferCl.logNavigateMergeContinueSuccess(loggingSession = session)
                        // Built as a new MergeState rather than a copy, so any other fields take
                        // their default values.
                        _mergeState.value = MergeState(isInProgress = false, isConfirmed = true)
                    }
                }
            }
        }
    }

    private fun handleNavigationBack() {
        accountTransferCl.logNavigateBack()
        navigateTo.value = Event.Close(false)
    }

    private fun handleNavigationConfirmationBack() {
        // The session returned here is passed to the end log, which pairs the start and end of the
        // back navigation.
        val session = accountTransferCl.logNavigateConfirmationBackStart()
        _confirmationDialogState.value = null
        accountTransferCl.logPresentationConfirmationEnd()
        accountTransferCl.logNavigateConfirmationBackEnd(loggingSession = session)
    }

    private fun handleOnConfirmationFinish() {
        // Clears the dialog before closing with success = true, after the user acknowledges a
        // completed transfer.
        _confirmationDialogState.value = null
        accountTransferCl.logPresentationConfirmationEnd()
        navigateTo.value = Event.Close(true)
    }

    private fun handleOnMergeFinish() {
        navigateTo.value = Event.Close(true)
    }

    /**
     * true records that the guest's progress is kept; handleUsingProfileProgress passes false.
     */
    private fun handleUsingGuestProgress() = showConfirmationDialog(true) {
        accountTransferCl.logSelectedGuestProgress()
    }

    private fun handleUsingProfileProgress() = showConfirmationDialog(false) {
        accountTransferCl.logSelectedMemberProgress()
    }

    /**
     * beforeShow runs only when transfer data exists, so nothing is logged for a dialog that never
     * opens.
     */
    private fun showConfirmationDialog(
        useGuestProgress: Boolean,
        beforeShow: () -> Unit,
    ) {
        val transferInfoData = _transferInfoData.value ?: return
        beforeShow()
        // A fresh dialog state starts with isInProgress and isConfirmed both false, even if an
        // earlier dialog was confirmed.
        _confirmationDialogState.value = ConfirmationDialogState(
            guestPlayerId = transferInfoData.guestData.guestPlayerId,
            guestName = transferInfoData.guestData.guestProfileName,
            memberProfileName = transferInfoData.memberData.memberProfileName,
            memberHasProgress = transferInfoData.memberData.memberProfileHasProgress,
            userChoseKeepGuest = useGuestProgress,
            isInProgress = false,
            isConfirmed = false,
        )
        // The presentation start is logged only after the dialog state is set.
        accountTransferCl.logPresentationConfirmationStart()
    }

    companion object {
        private const val TAG = "AccountTransferViewModel"
    }
}
