/*
 * Shows a sign-up step that asks the user to copy a link, and logs some button taps to an
 * analytics logger. The public entry point reads two flags and collects three state flows from
 * SignUpCopyUrlViewModel. It then passes plain values and callbacks to a stateless overload, so
 * each emission recomposes the screen. That overload shows a loader while loading and otherwise
 * animates in a card built by CopyUrlContent, holding a header, texts, a feature list, a link box
 * and two buttons. Copy and "do it later" taps log a Navigate session before acting, while
 * follow-link and sign-out go straight to the view model.
 */
package com.netflix.mediaclient.ui.sign_up

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.getSystemService
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as HawkinsIconView
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor as BodyTextColor
import com.netflix.hawkins.consumer.tokens.color.MediumGrayColor as BorderColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as IconColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as TitleTextColor
import com.netflix.hawkins.consumer.tokens.c.Base8MetricsFirst as BorderRadius
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.d.RegularBody as BodyTextStyle
import com.netflix.hawkins.consumer.tokens.d.SmallTypography as LabelTextStyle
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as TitleTextStyle
import com.netflix.mediaclient.ui.sign_up.ui.NetflixDialogHeader
import com.netflix.mediaclient.util.withTag as withTestTag
/**
 * Tag strings passed to withTestTag on the matching nodes below, for UI tests to find the copy
 * button, loaders, dismiss button and scrollable column.
 */
public const val TEST_TAG_COPY_URL_BUTTON: String = "copy_url_button"

public const val TEST_TAG_COPY_URL_LINK_LOADING: String = "TEST_TAG_SHOWING_COPY_URL_LOADER"

public const val TEST_TAG_COPY_URL_STRINGS_LOADING: String = "TEST_TAG_SHOWING_COPY_URL_LOADER"

public const val TEST_TAG_SIGN_UP_DISMISS_BUTTON: String = "sign_up_copy_url_dismiss_button"

public const val TEST_TAG_SIGN_UP_SCROLLABLE_COLUMN: String = "sign_up_copy_url_scrollable_column"

/**
 * Stateful wrapper: canCopyUrl and canFollowLinks are read as plain properties on each
 * composition, while copyUrl, uiModel and loadingUiModel go through collectAsState, so a new value
 * on any of those flows recomposes this screen. The method references forward clicks to the view
 * model unchanged.
 */
@Composable
internal fun SignUpCopyUrlScreen(
    values: PaddingValues,
    model: SignUpCopyUrlViewModel,
): Unit {
    val canCopyUrl = model.canCopyUrl
    val canFollowLinks = model.canFollowLinks
    val copyUrl = model.copyUrl.collectAsState()
    val uiModel = model.uiModel.collectAsState()
    val loadingUiModel = model.loadingUiModel.collectAsState()
    SignUpCopyUrlScreen(
        onSignOut = model::onSignOutClick,
        onDoItLater = model::onDoItLaterClick,
        onFollowLink = model::onLinkClicked,
        canCopyUrl = canCopyUrl,
        canFollowLinks = canFollowLinks,
        copyUrl = copyUrl.value,
        model = uiModel.value,
        isLoading = loadingUiModel.value,
        values = values,
    )
}

/**
 * Draws one row per icon/text pair, with 16dp between rows and 12dp between icon and text; text is
 * capped at 280dp wide so long lines wrap, and an empty list draws an empty column.
 */
@Composable
private fun FeatureList(items: List<Pair<HawkinsIcon, FallbackString>>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        for ((icon, text) in items) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                HawkinsIconView(icon, null, tint = resolveColor(IconColor))
                HawkinsText(
                    text.resolve(),
                    Modifier.widthIn(max = 280.dp),
                    color = BodyTextColor,
                    style = BodyTextStyle,
                )
            }
        }
    }
}

/**
 * Builds the card body from caller-supplied values and callbacks.
 */
@Composable
private fun CopyUrlContent(
    onDoItLater: () -> Unit,
    onSignOut: () -> Unit,
    onFollowLink: () -> Unit,
    canCopyUrl: Boolean,
    canFollowLinks: Boolean,
    copyUrl: String?,
    values: PaddingValues,
    model: CopyLinkUiModel,
    modifier: Modifier = Modifier,
) {
    // The context is read here during composition because the clipboard click lambda below runs
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Modifier order matters: verticalScroll comes before padding(values), so insets and margins
    // scroll with the content. Shadow and background share the 16dp rounded shape after the outer
    // padding, so the card sits 20dp in from the sides and 12dp top and bottom plus values. The
    // last padding adds 16dp inside the card at top and bottom.
    Column(
        modifier = modifier
            .withTestTag(TEST_TAG_SIGN_UP_SCROLLABLE_COLUMN)
            .verticalScroll(rememberScrollState())
            .padding(values)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .shadow(elevation = 4.dp, shape = RoundedCornerShape(16.dp))
            .background(resolveColor(SurfaceColor), RoundedCornerShape(16.dp))
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NetflixDialogHeader(onSignOut, model.signOut.resolve())

        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(20.dp))

            HawkinsText(
                model.title.resolve(),
                Modifier.fillMaxWidth(),
                color = TitleTextColor,
                style = TitleTextStyle,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(20.dp))

            CopyUrlText(model.description.resolve())

            Spacer(Modifier.height(16.dp))

            FeatureList(model.features)

            Spacer(Modifier.height(32.dp))

            HawkinsText(
                model.copyLinkInstruction.resolve(),
                Modifier.fillMaxWidth(),
                color = BodyTextColor,
                style = LabelTextStyle,
            )

            Spacer(Modifier.height(4.dp))

            // Centers the link box and copy button across the full width of the content column.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Bordered box showing the link, with a loader while it is not known yet
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            1.dp,
                            resolveColor(BorderColor),
                            RoundedCornerShape(
                                (BorderRadius.valuesByTheme[HawkinsTheme.Base]
                                    ?: throw IllegalArgumentException("Could not find base dimension values")).dp
                            ),
                        )
                        .padding(12.dp)
                        .animateContentSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Shows an empty string while copyUrl is null. The clickable has no
                    // interaction source or indication, and it is enabled only when canFollowLinks
                    // is true and the URL is non-null and not blank, so a value like "  " stays
                    // inert.
                    HawkinsText(
                        copyUrl ?: "",
                        Modifier.clickable(
                            interactionSource = null,
                            indication = null,
                            enabled = canFollowLinks && copyUrl != null && !copyUrl.isBlank(),
                            onClick = onFollowLink,
                        ),
                        maxLines = 1,
                    )

                    // The loader appears only for a null URL; an empty string shows neither loader
                    // nor a tappable link. animateContentSize on the box smooths the size change
                    // when the loader gives way to the text.
                    if (copyUrl == null) {
                        HawkinsLoader(Modifier.size(24.dp).withTestTag(TEST_TAG_COPY_URL_LINK_LOADING))
                    }
                }

                Spacer(Modifier.size(8.dp))

                // The copy button needs canCopyUrl and a non-null URL; an empty string still
                // enables it and would copy "".
                val copyEnabled = canCopyUrl && copyUrl != null
                val copyLink = model.copyLink.resolve()
                // The click lambda captures the copyUrl of this composition, so a later emission
                // only takes effect after recomposition.
                HawkinsButton(
                    HawkinsButtonType.Secondary,
                    copyLink,
                    { copyToClipboard(context, copyUrl) },
                    Modifier.fillMaxWidth().withTestTag(TEST_TAG_COPY_URL_BUTTON),
                    enabled = copyEnabled,
                )
            }

            Spacer(Modifier.height(8.dp))

            val doItLater = model.doItLater.resolve()
            // Always enabled, and routed through onDoItLaterClicked so the tap is logged before
            // the caller's callback runs.
            HawkinsButton(
                HawkinsButtonType.Tertiary,
                doItLater,
                { onDoItLaterClicked(onDoItLater) },
                Modifier.fillMaxWidth().withTestTag(TEST_TAG_SIGN_UP_DISMISS_BUTTON),
            )
        }
    }
}

/**
 * Stateless overload that renders only from its arguments; the modifier applies to the outer
 * full-size Box.
 */
@Composable
internal fun SignUpCopyUrlScreen(
    onSignOut: Function0<Unit>,
    onDoItLater: Function0<Unit>,
    onFollowLink: Function0<Unit>,
    canCopyUrl: Boolean,
    canFollowLinks: Boolean,
    copyUrl: String?,
    model: CopyLinkUiModel,
    isLoading: Boolean,
    values: PaddingValues,
    modifier: Modifier = Modifier,
): Unit {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Loader and card share the same centered Box, so when isLoading turns true the loader
        // shows at once while the card is still fading out over it.
        if (isLoading) {
            HawkinsLoader(Modifier.withTestTag(TEST_TAG_COPY_URL_STRINGS_LOADING))
        }
        // Entry fades in and scales up from 90% size; exit only fades. The card is capped at 500dp
        // wide, so it stays centered on wide screens.
        AnimatedVisibility(
            visible = !isLoading,
            enter = fadeIn() + scaleIn(initialScale = 0.9f),
            exit = fadeOut(),
        ) {
            CopyUrlContent(
                onDoItLater = onDoItLater,
                onSignOut = onSignOut,
                onFollowLink = onFollowLink,
                canCopyUrl = canCopyUrl,
                canFollowLinks = canFollowLinks,
                copyUrl = copyUrl,
                values = values,
                model = model,
                modifier = Modifier.widthIn(max = 500.dp),
            )
        }
    }
}

/**
 * Centered body-styled text, used for the description.
 */
@Composable
private fun CopyUrlText(
    model: String,
) {
    HawkinsText(
        model,
        color = BodyTextColor,
        style = BodyTextStyle,
        textAlign = TextAlign.Center,
    )
}

private fun copyToClipboard(context: Context, text: String?) {
    // The Navigate action is logged by ending the session right after starting it, and this runs
    // before the clipboard lookup, so the tap is logged even when nothing gets copied.
    Logger.INSTANCE.endSession(Logger.INSTANCE.startSession(
        Navigate(AppView.copyLinkButton, AppView.finishSignUp, null, null),
    ))
    // A null URL is copied as an empty string.
    val data = text ?: ""
    val clipboard = context.getSystemService<ClipboardManager>()
    // getSystemService returns null when the clipboard service is unavailable, in which case the
    // copy is skipped without error.
    if (clipboard != null) {
        val clip = ClipData.newPlainText("link", data)
        // This key is the Android ClipDescription sensitive-content extra; setting it to false
        // marks the link as not sensitive, so the system may show it in its clipboard preview.
        clip.description.extras = PersistableBundle().apply {
            putBoolean("android.content.extra.IS_SENSITIVE", false)
        }
        clipboard.setPrimaryClip(clip)
    }
}

private fun onDoItLaterClicked(onDoItLater: Function0<Unit>): Unit {
    // Logs before invoking the callback, so the log is written even if the callback navigates away
    // from this screen.
    Logger.INSTANCE.endSession(Logger.INSTANCE.startSession(
        Navigate(AppView.doItLaterButton, AppView.finishSignUp, null, null),
    ))
    onDoItLater.invoke()
}
