package com.netflix.mediaclient.ui.moderation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * A factory for creating the [ModerationViewModel].
 *
 * @param message the [ModerationMessage] to be presented by the [ModerationScreen]
 * @param userAgent the [UserAgent] handed to the view model
 * @param moderationCL the [ModerationCL] to log Client Logging
 * @param handler the [ModerationActionHandler] handed to the view model
 * @param cachedGamesLogoUrl optional cached url of the games logo
 */
class ModerationViewModelFactory(
    private val message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    private val handler: ModerationActionHandler,
    private val cachedGamesLogoUrl: String?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is ModerationViewModel or one of its supertypes, so the
        // cast to T holds. Each call builds a new view model from the same captured arguments.
        if (modelClass.isAssignableFrom(ModerationViewModel::class.java)) {
            return ModerationViewModel(
                message = message,
                userAgent = userAgent,
                handler = handler,
                moderationCL = moderationCL,
                cachedGamesLogoUrl = cachedGamesLogoUrl,
            ) as T
        }
        // No other ViewModel type can be made by this factory.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
