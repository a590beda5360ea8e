/*
 * Drives a moderation screen for a ban, a suspension or a warning by turning the current
 * ModerationMessage into string resource ids, button setups and a primary-action status, each
 * exposed as a read-only StateFlow. Assigning a new message rebuilds the text and buttons and
 * resets the status to Idle. Only a warning offers the acknowledge button, which calls UserAgent
 * off the main thread with a time limit and reports each outcome through ModerationCL. Navigation
 * such as dismissal, toasts and the community guidelines page is passed to
 * ModerationActionHandler.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.Session
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagCompanion
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.R as ResourceR
import com.netflix.nfgsdk.internal.logo.GamesLogoSource
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ModerationViewModel(
    message: ModerationMessage,
    val userAgent: UserAgent?,
    val moderationCL: ModerationCL,
    val handler: ModerationActionHandler,
    private val cachedGamesLogoUrl: String?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Moves Idle, then Running, then Success or Failed during an acknowledgement; back-press
     * closing reads it directly.
     */
    private val primaryActionStatusState: MutableStateFlow<PrimaryActionStatus> =
        MutableStateFlow(PrimaryActionStatus.Idle)
    val primaryActionStatus: StateFlow<PrimaryActionStatus> = primaryActionStatusState.asStateFlow()

    /**
     * Seeded from the constructor message so observers get a value before any reassignment.
     */
    private val messageInfoState = MutableStateFlow(messageInfoForMessage(message))
    val messageInfo: StateFlow<MessageInfo> = messageInfoState.asStateFlow()

    private val buttonInfoState = MutableStateFlow(buttonInfoForMessage(message))
    val buttonInfo: StateFlow<ButtonInfo> = buttonInfoState.asStateFlow()

    /**
     * Starts at the cached URL, so the UI has a logo before the localized lookup in init finishes.
     */
    private val gamesLogoUrlState = MutableStateFlow(cachedGamesLogoUrl)
    val gamesLogoState = gamesLogoUrlState.asStateFlow()

    var message: ModerationMessage = message
        set(value) {
            // The setter rebuilds the dependent flows so they never describe a previous message;
            // resetting the status to Idle also makes shouldCloseOnBackPress false again.
            field = value
            messageInfoState.value = messageInfoForMessage(value)
            buttonInfoState.value = buttonInfoForMessage(value)
            primaryActionStatusState.value = PrimaryActionStatus.Idle
        }

    init {
        // The lookup runs on the injectable IO dispatcher, and it is cancelled with viewModelScope
        // if the ViewModel is cleared first.
        viewModelScope.launch(ioDispatcher) {
            gamesLogoUrlState.value =
                getLocalizedNetflixGamesLogo() ?: cachedGamesLogoUrl // Fall back to the cached logo URL
        }
    }

    /**
     * Chooses resources by subtype, so adding a ModerationMessage subtype makes each exhaustive
     * when fail to compile until it is handled.
     */
    private fun messageInfoForMessage(message: ModerationMessage): MessageInfo {
        val title = when (message) {
            is ModerationMessage.Ban -> ResourceR.string.moderation_ban_title
            is ModerationMessage.Suspend -> ResourceR.string.moderation_suspension_title
            is ModerationMessage.Warning -> ResourceR.string.moderation_warning_title
        }
        val statusText = when (message) {
            is ModerationMessage.Ban -> ResourceR.string.moderation_ban_status
            is ModerationMessage.Suspend -> {
                // A suspension with an end date uses the variant string that takes that date as
                // its parameter.
                if (message.until != null) {
                    ResourceR.string.moderation_suspension_status_with_until
                } else {
                    ResourceR.string.moderation_suspension_status
                }
            }

            is ModerationMessage.Warning -> ResourceR.string.moderation_warning_status
        }
        val explanation = when (message) {
            is ModerationMessage.Ban -> ResourceR.string.moderation_ban_explanation
            is ModerationMessage.Suspend -> ResourceR.string.moderation_suspension_explanation

            is ModerationMessage.Warning -> ResourceR.string.moderation_warning_explanation
        }
        // Only a suspension carries a parameter: a Suspend with until set passes that Date, while
        // a Ban or a Warning gives null.
        val statusParameter = if (message is ModerationMessage.Suspend) {
            message.until
        } else {
            null
        }
        return MessageInfo(
            titleId = title,
            statusId = statusText,
            statusParameter = statusParameter,
            explanationId = explanation,
        )
    }

    /**
     * Builds both configs on every call; the acknowledge config is used only for a warning.
     */
    private fun buttonInfoForMessage(message: ModerationMessage): ButtonInfo {
        val primary = ButtonConfig(
            titleId = ResourceR.string.moderation_view_warning_understand_button,
            action = {
                viewModelScope.launch { acknowledgeModerationWarningPressed() }
            },
        )
        val secondary = ButtonConfig(
            titleId = ResourceR.string.moderation_view_community_guidelines_button,
            action = {
                showCommunityGuidelines()
            },
        )
        // A ban or suspension shows one button, for the guidelines, in the primary slot; a warning
        // gets acknowledge first and guidelines second.
        return when (message) {
            is ModerationMessage.Ban, is ModerationMessage.Suspend -> {
                ButtonInfo(secondary, null)
            }

            is ModerationMessage.Warning -> {
                ButtonInfo(primary, secondary)
            }
        }
    }

    /**
     * Returns null when there is no UserAgent, which makes init keep the cached URL.
     */
    private suspend fun getLocalizedNetflixGamesLogo(): String? {
        return userAgent?.let {
            GamesLogoSource(it.graphQLRepository).getLocalizedLogo()
        }
    }

    private suspend fun showAcknowledgementFailedToast() {
        // Switches to the main dispatcher for the toast, because the caller may be on another
        // thread.
        withContext(Dispatchers.Main) {
            handler.showToast(ResourceR.string.moderation_warning_acknowledgement_failed)
        }
    }

    /**
     * Each path logs exactly one navigate outcome for the given session: end on success, failed
     * with a reason otherwise.
     */
    private suspend fun isModerationAcknowledgementSuccessful(
        enforcementId: String,
        session: Session,
    ): Boolean {
        Log.info(logTag, "handleModerationAcknowledgement $parentView")
        // The returns inside let leave the whole function, so the run branch below executes only
        // when userAgent is null.
        userAgent?.let { userAgent ->
            val result = withTimeoutOrNull(ACKNOWLEDGEMENT_REQUEST_TIMEOUT_MS) {
                withContext(ioDispatcher) {
                    userAgent.acknowledgeModerationWarningForCurrentProfile(enforcementId)
                }
            }
            if (result == null) {
                Log.error(logTag, "handleModerationAcknowledgement failed $ACKNOWLEDGEMENT_TIMEOUT_REASON")
                moderationCL.logNavigateFailed(session, ACKNOWLEDGEMENT_TIMEOUT_REASON)
                return false
            }
            result.error?.let { error ->
                Log.error(logTag, "handleModerationAcknowledgement failed ${error.message ?: "null"}")
                // When the error has no message, its code is logged instead, as in "Error code: "
                // followed by the code.
                moderationCL.logNavigateFailed(session, error.message ?: "Error code: ${error.code}")
                return false
            }
            Log.info(logTag, "handleModerationAcknowledgement successful")
            moderationCL.logNavigateEnd(session)
            // Access is rechecked only after a confirmed acknowledgement.
            handler.checkPlayerAccess()
            return true
        } ?: run {
            Log.error(logTag, "handleModerationAcknowledgement failed $USER_AGENT_NULL_REASON")
            moderationCL.logNavigateFailed(session, USER_AGENT_NULL_REASON)
            return false
        }
    }

    /**
     * Opens the navigate session before the type check, so even a misuse with a non-warning
     * message is logged as a failed navigation.
     */
    suspend fun acknowledgeModerationWarningPressed() {
        moderationCL.logModerationAcknowledgementButtonPressed(parentView)
        val session = moderationCL.logNavigateStart(
            view = AppView.gameAcknowledgeModerationButton,
            parentView = parentView,
            commandValue = CommandValue.SelectCommand,
        )

        val msg = this.message as? ModerationMessage.Warning
        if (msg == null) {
            Log.error(logTag, "acknowledgeModerationWarning called for non-warning message")
            moderationCL.logNavigateFailed(session, ACKNOWLEDGEMENT_CALLED_FOR_NON_WARNING_REASON)
            return
        }

        // Set to Running only after the check, so a misuse leaves the status unchanged.
        primaryActionStatusState.value = PrimaryActionStatus.Running
        val isSuccessful = isModerationAcknowledgementSuccessful(msg.enforcementId, session)
        if (isSuccessful) {
            primaryActionStatusState.value = PrimaryActionStatus.Success
        } else {
            // After a failure the user sees the toast and the screen is then dismissed with false;
            // after success it stays open and back press can now close it.
            primaryActionStatusState.value = PrimaryActionStatus.Failed
            showAcknowledgementFailedToast()
            handler.dismiss(false)
        }
    }

    /**
     * Computed from the current message on every read, so logs after a message change use the new
     * view.
     */
    val parentView: AppView
        get() = when (message) {
            is ModerationMessage.Ban -> AppView.gameModerationBanInterstitial
            is ModerationMessage.Suspend -> AppView.gameModerationGameSuspensionInterstitial
            is ModerationMessage.Warning -> AppView.gameModerationWarningInterstitial
        }

    /**
     * Whether a back press closes the screen: only once the warning is acknowledged; a ban, a suspension or an
     * unacknowledged warning stays up.
     */
    val shouldCloseOnBackPress: Boolean
        get() = primaryActionStatusState.value == PrimaryActionStatus.Success

    /**
     * Dismisses with true, unlike the failed acknowledgement path, and ends the back-navigation
     * session right away.
     */
    fun handleBackPressed() {
        moderationCL.logBackButtonPressed(parentView)
        val session = moderationCL.logNavigateStart(
            view = AppView.backButton,
            parentView = parentView,
            commandValue = CommandValue.BackCommand,
        )
        handler.dismiss(true)
        moderationCL.logNavigateEnd(session)
    }

    fun showCommunityGuidelines() {
        moderationCL.logViewCommunityGuidelinesButtonPressed(parentView)
        moderationCL.logNavigateStart(
            view = AppView.communityGuideline,
            parentView = parentView,
            commandValue = CommandValue.SelectCommand,
        )
        // The ucid is null when there is no UserAgent or no current profile; the handler still
        // receives the call.
        val ucid = userAgent?.currentProfile?.ucid
        handler.showCommunityGuidelines(ucid)
    }

    enum class PrimaryActionStatus {
        Idle,
        Running,
        Success,
        Failed,
    }

    /**
     * Holds resource ids, not text; statusParameter fills the status string only for a suspension
     * with an end date.
     */
    data class MessageInfo(
        val titleId: Int,
        val statusId: Int,
        val statusParameter: Date? = null,
        val explanationId: Int,
    )

    data class ButtonConfig(
        val titleId: Int,
        val action: () -> Unit,
    )

    /**
     * The primary slot is always filled; secondary is null when only one button is shown.
     */
    data class ButtonInfo(
        val primary: ButtonConfig,
        val secondary: ButtonConfig? = null,
    )

    companion object : LogTagCompanion("ModerationViewModel") {
        const val ACKNOWLEDGEMENT_CALLED_FOR_NON_WARNING_REASON =
            "Acknowledge called for non-warning message"
        const val ACKNOWLEDGEMENT_TIMEOUT_REASON = "Acknowledgement timed out"
        const val USER_AGENT_NULL_REASON = "UserAgent is null"
        /**
         * Time limit for the acknowledgement request in isModerationAcknowledgementSuccessful.
         */
        const val ACKNOWLEDGEMENT_REQUEST_TIMEOUT_MS = 3000L // 3 seconds
    }
}
