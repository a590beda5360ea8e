/*
 * Turns a social web view's bridge status and view state into one stream of UI actions that a
 * screen reads through actions(). Three coroutines started in init watch the bridge status, the
 * view state and app visibility, and each pushes actions into the same shared flow. A view request
 * made before the bridge is READY is stored as a closure and runs when READY arrives. Once a load
 * starts, a spinner timer and a timeout timer run until a Shown or Error state cancels them. The
 * timer jobs and the queued closure are plain fields that code on both the default and UI
 * dispatchers reads and writes.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.events.DefaultEventReporter
import com.netflix.games.social.events.EventReporter
import com.netflix.games.social.ui.webview.SocialViewRequest
import com.netflix.games.social.ui.webview.SocialWebViewBridgeStatus
import com.netflix.games.social.ui.webview.SocialWebViewState
import com.netflix.games.social.ui.webview.SocialWebViewViewModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as Logger
import com.netflix.mediaclient.android.app.visibilityFlow
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

public class SocialViewModel private constructor(
    private val viewModel: SocialWebViewViewModel,
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val eventReporter: EventReporter = DefaultEventReporter(),
) : ViewModel() {
    private val viewStateFlow: Flow<SocialWebViewState> = viewModel.socialViewState
    // Load queued while the bridge is not ready yet
    private var pendingAction: (() -> Unit)? = null
    private var spinnerTimerJob: Job? = null
    private var errorTimerJob: Job? = null
    /**
     * With replay 1, a collector that subscribes late still gets the latest action. If collectors
     * fall more than two actions behind, tryEmit returns false and that action is dropped rather
     * than suspending the emitter.
     */
    private val actionFlow = MutableSharedFlow<SocialWebViewAction>(
        replay = 1,
        extraBufferCapacity = 1,
    )
    private val publicActionFlow: SharedFlow<SocialWebViewAction> = actionFlow.asSharedFlow()

    init {
        viewModelScope.launch(defaultDispatcher) {
            viewModel.bridgeStatus().collect { socialWebBridgeStatus ->
                Log.d(logTag, "socialWebBridgeStatus: $socialWebBridgeStatus")
                when (socialWebBridgeStatus) {
                    SocialWebViewBridgeStatus.NONE -> Unit
                    SocialWebViewBridgeStatus.LOADING -> {
                        Log.d(logTag, "socialWebBridgeStatus: LOADING -- setSpinnerTimer")
                        startSpinnerTimer()
                    }
                    SocialWebViewBridgeStatus.READY -> {
                        Log.d(
                            logTag,
                            "socialWebBridgeStatus: READY load pending action if any",
                        )
                        // The stored closure calls loadView, which clears pendingAction, so a
                        // second READY with no new request does nothing.
                        pendingAction?.invoke()
                    }
                    SocialWebViewBridgeStatus.ERROR -> {
                        Log.d(
                            logTag,
                            "socialWebBridgeStatus: ERROR -- cancel loading jobs",
                        )
                        // A bridge error only stops both timers, so no late spinner or timeout
                        // error follows it; this branch emits no action itself.
                        errorTimerJob?.cancel()
                        spinnerTimerJob?.cancel()
                    }
                    SocialWebViewBridgeStatus.READY_FOR_INIT -> {
                        Log.d(logTag, "socialWebBridgeStatus: READY_FOR_INIT do nothing")
                    }
                }
            }
        }

        viewModelScope.launch(defaultDispatcher) {
            viewStateFlow.collect { socialWebViewState ->
                Log.d(logTag, "socialViewState: $socialWebViewState")
                when (socialWebViewState) {
                    // Error and Shown both end the loading phase, so both cancel the two timers
                    // before emitting; a timer left running could emit Spinner or the 8003 error
                    // after the outcome is known.
                    SocialWebViewState.Error -> {
                        errorTimerJob?.cancel()
                        spinnerTimerJob?.cancel()
                        actionFlow.tryEmit(SocialWebViewAction.Hidden)
                    }
                    SocialWebViewState.Hidden -> {
                        actionFlow.tryEmit(SocialWebViewAction.Shown)
                    }
                    SocialWebViewState.Shown -> {
                        errorTimerJob?.cancel()
                        spinnerTimerJob?.cancel()
                        actionFlow.tryEmit(SocialWebViewAction.Loaded)
                    }
                    SocialWebViewState.Spinner -> Unit
                    is SocialWebViewState.IntegrationError -> {
                        actionFlow.tryEmit(SocialWebViewAction.IntegrationError(socialWebViewState.errorCode))
                    }
                    is SocialWebViewState.Request -> {
                        // A Request state carries an error code and source; it is forwarded as an
                        // Error action and also reported, so it is counted even if no one is
                        // collecting.
                        actionFlow.tryEmit(
                            SocialWebViewAction.Error(
                                socialWebViewState.errorCode,
                                socialWebViewState.errorSource,
                            ),
                        )
                        eventReporter.reportError(socialWebViewState.errorCode)
                    }
                }
            }
        }

        viewModelScope.launch(defaultDispatcher) {
            // If the platform, its services or the visibility provider is null, an error is logged
            // and this coroutine ends, so Reset is never emitted.
            NetflixPlatformProvider.netflixPlatformProperty
                ?.platformServices()
                ?.applicationVisibilityProvider()
                ?.let { applicationVisibilityProvider ->
                    applicationVisibilityProvider.visibilityFlow().collect {
                        // false means the app is no longer visible
                        if (!it) {
                            Log.d(
                                logTag,
                                "App is in background - checking if webview should be reset",
                            )
                            // Reset is emitted on every change to not-visible, not only on the
                            // first one.
                            actionFlow.tryEmit(SocialWebViewAction.Reset)
                        }
                    }
                }
                ?: Log.e(logTag, "Failed to retrieve applicationVisibilityProvider")
        }
    }

    fun requestView(viewRequest: SocialViewRequest, playerId: String?) {
        val socialWebViewBridgeStatus = viewModel.bridgeStatus().value
        // For example, a request while the status is LOADING starts the spinner timer and stores
        // the load; when READY arrives, the load runs. A second early request replaces the first,
        // so only the latest queued request runs.
        if (socialWebViewBridgeStatus != SocialWebViewBridgeStatus.READY) {
            startSpinnerTimer()
            Log.d(
                logTag,
                "activity requested loadView, bridge not ready, queue action and setSpinnerTimer",
            )

            pendingAction = {
                loadView(viewRequest, playerId)
            }
            return
        }

        // Only a load run directly here is wrapped, so that a thrown exception becomes an
        // Error(8002, BRIDGE) action plus a report.
        try {
            loadView(viewRequest, playerId)
        } catch (e: Exception) {
            Log.e(logTag, "Failed to load a social view")
            actionFlow.tryEmit(SocialWebViewAction.Error(8002, ErrorSource.BRIDGE))
            eventReporter.reportError(8002)
        }
    }

    private fun loadView(viewRequest: SocialViewRequest, policyType: String?) {
        Log.d(logTag, "loadSocialView: $viewRequest")
        // The when block runs later on the UI dispatcher, so the lines after this launch (clearing
        // the queue and starting the timers) run before the view starts loading.
        viewModelScope.launch(uiDispatcher) {
            when (viewRequest) {
                SocialViewRequest.HOME -> viewModel.loadHome()
                SocialViewRequest.PLAYER_ACTION -> {
                    // When policyType is null, only a log line is written. The timers below still
                    // start, so the 8003 timeout error fires unless a state change cancels it.
                    if (policyType != null) {
                        viewModel.loadPlayerAction(policyType)
                    } else {
                        Log.e(
                            "SdkBaseActivity",
                            "Player ID is missing for player action view",
                        )
                    }
                }

                SocialViewRequest.BLOCK_PLAYER -> {
                    if (policyType != null) {
                        viewModel.loadBlockPlayer(policyType)
                    } else {
                        Log.e(
                            "SdkBaseActivity",
                            "Player ID is missing for block player action view",
                        )
                    }
                }

                SocialViewRequest.REPORT_PLAYER -> {
                    if (policyType != null) {
                        viewModel.loadReportPlayer(policyType)
                    } else {
                        Log.e(
                            "SdkBaseActivity",
                            "Player ID is missing for report player action view",
                        )
                    }
                }

                // FRIENDS_LIST opens the same home view as HOME.
                SocialViewRequest.FRIENDS_LIST -> viewModel.loadHome()
                SocialViewRequest.PRIVACY_SETTINGS -> viewModel.loadPrivacySettings()
                SocialViewRequest.BLOCKED_PLAYERS -> viewModel.loadBlockedPlayers()
            }
        }

        // Clearing the queue stops a later READY status from loading this view a second time.
        pendingAction = null
        startSpinnerTimer()
        startErrorTimer()
    }

    private fun startSpinnerTimer() {
        Log.d(logTag, "setSpinnerTimer, show spinner if not ready in 2 seconds")

        // Cancelling first keeps a single spinner countdown, and each call restarts the full 2
        // seconds. For example, a request at 0 s arrives before the bridge is ready and READY
        // follows at 1.5 s. loadView then restarts the countdown, so Spinner is emitted at 3.5 s
        // unless Shown or Error comes first.
        spinnerTimerJob?.cancel()
        spinnerTimerJob = viewModelScope.launch(defaultDispatcher) {
            delay(2000L)
            actionFlow.tryEmit(SocialWebViewAction.Spinner)
        }
    }

    private fun startErrorTimer() {
        Log.d(logTag, "set loading timer, show error if not loaded in 10 seconds")

        errorTimerJob?.cancel()
        // The delay is viewModel.loadingTimeoutMillis. If it ends before Shown or Error cancels
        // this job, the view gets Error(8003, BRIDGE) and the error is reported.
        errorTimerJob = viewModelScope.launch(defaultDispatcher) {
            delay(viewModel.loadingTimeoutMillis)
            actionFlow.tryEmit(SocialWebViewAction.Error(8003, ErrorSource.BRIDGE))
            eventReporter.reportError(8003)
        }
    }

    /**
     * Callers get a read-only view of the actions, so only this class can emit into the flow.
     */
    fun actions(): SharedFlow<SocialWebViewAction> = publicActionFlow

    public companion object : Logger("nf_SocialWebViewViewModel")
}
