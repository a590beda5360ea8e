/*
 * Compose screen for the guest welcome, drawn entirely from WelcomeViewModel state. The UI model,
 * the guest-creation flag and the error state are collected as lifecycle-aware flows. Every click
 * becomes a WelcomeUiEvent sent to the view model's handler. While the model is null only a
 * loading column is drawn. Once it is set, a cropped background fills the box and a width-capped
 * scrolling column stacks the logos, message and buttons.
 */
package com.netflix.mediaclient.ui.auth.welcome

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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

/** How long the welcome screen waits for its data before it shows the loader, in milliseconds. */
internal const val loadingIndicatorDelay = 500L

/**
 * The guest welcome screen: the welcome billboard behind the Netflix Games logo and the game's
 * logo, the sign-in message, the play-as-guest button (when the config allows guests), the
 * sign-in button, and the corporate information and privacy links. Every click goes to the view
 * model's [WelcomeViewModel.uiEventHandler]; a failed guest signup shows the error dialog.
 */
@Composable
fun WelcomeScreen(
    viewModel: WelcomeViewModel,
    colors: ColorScheme,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so hidden
    // screens gather no updates.
    val model by viewModel.welcomeUiModel.collectAsStateWithLifecycle()
    val creatingGuest by viewModel.inProgressCreatingGuest.collectAsStateWithLifecycle()
    val showError by viewModel.showErrorState.collectAsStateWithLifecycle()
    val handler = viewModel.uiEventHandler

    Box(modifier = modifier.background(colors.background).withTag("welcome_screen"), contentAlignment = Alignment.Center) {
        // Copied to a local so the null check can smart-cast; a delegated property cannot be
        // smart-cast.
        val uiModel = model
        if (uiModel == null) {
            // The login config and logo are still being fetched: the loader shows after a short delay.
            Column(Modifier.withTag("welcome_loading"), content = welcomeMetricsLambda)
        } else {
            // Drawn first, so it sits beneath the column. Crop keeps the drawable's aspect ratio
            // while filling the box and clips what overflows.
            Image(
                painter = painterResource(uiModel.backgroundImage),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            // widthIn before fillMaxWidth caps the column at 480 dp on wide screens yet fills
            // narrower ones. Padding comes after verticalScroll, so it scrolls with the content.
            Column(
                modifier = Modifier
                    .widthIn(max = 480.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A remote Netflix Games logo wins when a URL exists; otherwise the bundled
                // drawable is shown.
                if (uiModel.netflixGamesLogoUrl != null) {
                    RemoteImage(url = uiModel.netflixGamesLogoUrl, contentDescription = null, modifier = Modifier.height(24.dp))
                } else {
                    Image(painter = painterResource(R.drawable.ic_logo_netflix_games), contentDescription = null)
                }
                // Spacer and game logo appear together, so a missing logo leaves no gap.
                uiModel.logoUrl?.let {
                    Spacer(modifier = Modifier.height(16.dp))
                    RemoteImage(url = it, contentDescription = null, modifier = Modifier.height(96.dp).withTag("welcome_game_logo"))
                }
                Spacer(modifier = Modifier.height(24.dp))
                HawkinsText(
                    text = uiModel.message,
                    modifier = Modifier.withTag("welcome_message"),
                    color = ForegroundColor,
                    style = DefaultTypography,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Also decides the sign-in button's type below, so exactly one of the two buttons
                // is Brand.
                if (viewModel.showPlayAsGuest) {
                    // Disabled and showing a loader while a guest account is being created, so
                    // further taps start nothing.
                    HawkinsButton(
                        type = HawkinsButtonType.Brand,
                        label = uiModel.playAsGuestCta,
                        onClick = { handler.onUiEvent(WelcomeUiEvent.OnPlayAsClicked) },
                        modifier = Modifier.fillMaxWidth().withTag("welcome_play_as_guest"),
                        enabled = !creatingGuest,
                        loading = creatingGuest,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // Disabled during guest creation as well, so sign-in cannot start while that
                // request runs.
                HawkinsButton(
                    type = if (viewModel.showPlayAsGuest) HawkinsButtonType.Secondary else HawkinsButtonType.Brand,
                    label = uiModel.signInCta,
                    onClick = { handler.onUiEvent(WelcomeUiEvent.OnSignInClicked) },
                    modifier = Modifier.fillMaxWidth().withTag("welcome_sign_in"),
                    enabled = !creatingGuest,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Shown only when the model carries a corporate-info title to label it.
                uiModel.corpInfoTitle?.let {
                    HawkinsButton(
                        type = HawkinsButtonType.Tertiary,
                        label = it,
                        onClick = { handler.onUiEvent(WelcomeUiEvent.OnCorpInfoClicked) },
                        modifier = Modifier.withTag("welcome_corp_info"),
                    )
                }
                HawkinsButton(
                    type = HawkinsButtonType.Tertiary,
                    label = stringResource(R.string.label_welcome_dialog_privacy_link),
                    onClick = { handler.onUiEvent(WelcomeUiEvent.OnPrivacyClicked) },
                    modifier = Modifier.withTag("welcome_privacy"),
                )
            }
        }
        // Outside the if/else, so the dialog can appear over the loader as well as over the
        // content.
        if (showError.showError) {
            // Dismissal wraps the close event held by the error state, so the view model decides
            // what follows.
            ErrorDialog(
                onDismiss = { handler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose)) },
                errorCode = showError.errorCode,
            )
        }
    }
}
