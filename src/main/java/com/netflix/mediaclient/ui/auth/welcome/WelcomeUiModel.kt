/*
 * Data the guest welcome draws and the clicks it reports. backgroundImage is a local drawable,
 * while both logos are remote URLs that may be null. corpInfoTitle defaults to null, which hides
 * the corporate-info button.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.annotation.DrawableRes
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the guest welcome screen shows: its texts, the background and the logos. */
data class WelcomeUiModel(
    val message: String,
    val playAsGuestCta: String,
    val signInCta: String,
    val netflixGamesLogoUrl: String?,
    @DrawableRes val backgroundImage: Int,
    val logoUrl: String?,
    val corpInfoTitle: String? = null,
)

/** What the guest welcome screen tells its view model. */
sealed interface WelcomeUiEvent : UiEvent {
    data object OnPlayAsClicked : WelcomeUiEvent

    data object OnSignInClicked : WelcomeUiEvent

    data object OnCorpInfoClicked : WelcomeUiEvent

    data object OnPrivacyClicked : WelcomeUiEvent
}
