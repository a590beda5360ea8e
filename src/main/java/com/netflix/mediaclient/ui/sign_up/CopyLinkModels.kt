/*
 * Takes the copy-link step from the GraphQL fragment to the screen in two stages. toData flattens
 * the server's mode into the parcelable CopyLinkData. toUiModel turns that data, or null, into a
 * CopyLinkUiModel whose texts are FallbackStrings, resolved only inside composition to the server
 * text or an app string. At that stage, features without a description are dropped, and the rest
 * get an icon chosen from the server's icon name. Event lists what the screen reports back to its
 * activity.
 */
package com.netflix.mediaclient.ui.sign_up

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.hawkins.consumer.icons.CircleCheckmarkIcon
import com.netflix.hawkins.consumer.icons.GameControllerIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.PlayIcon
import com.netflix.hawkins.consumer.icons.ProfilesIcon
import com.netflix.hawkins.consumer.icons.TrophyIcon
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import kotlinx.parcelize.Parcelize

/**
 * The copy-link step of the signup flow as the server sent it (ModeFields' copy-link mode), kept
 * plain so that it travels to [SignUpCopyUrlActivity] in its intent. Absent texts stay null.
 */
@Parcelize
data class CopyLinkData(
    val title: String?,
    val description: String?,
    val features: List<Feature>,
    val copyLinkInstruction: String?,
    val copyLink: String?,
    val doItLater: String?,
    val signOut: String?,
) : Parcelable {
    /** One feature of the plan: the server's icon name and its text. */
    @Parcelize
    data class Feature(val icon: String?, val description: String?) : Parcelable
}

/**
 * A null mode gives null data. Each text reads locValue.value, so a gap at any step of that chain
 * becomes null. A null planFeatures gives an empty list, and features keep a null description at
 * this stage.
 */
fun ModeFields.OnNGPSignupCopyLinkMode?.toData(): CopyLinkData? =
    this?.let { mode ->
        CopyLinkData(
            title = mode.title?.locValue?.value,
            description = mode.description?.locValue?.value,
            features = mode.planFeatures.orEmpty().map { CopyLinkData.Feature(it.icon, it.description?.locValue?.value) },
            copyLinkInstruction = mode.copyLinkInstruction?.locValue?.value,
            copyLink = mode.copyLink?.locValue?.value,
            doItLater = mode.deferCopyLink?.locValue?.value,
            signOut = mode.signOut?.locValue?.value,
        )
    }

/** A server text, or the app's own string where the server sent none. */
class FallbackString(private val value: String?, @StringRes private val fallback: Int) {
    /**
     * Must run inside a composable, because the fallback is looked up with stringResource; any
     * non-null server value wins.
     */
    @Composable
    fun resolve(): String = value ?: stringResource(fallback)
}

/** What the copy-link screen shows. */
class CopyLinkUiModel(
    val title: FallbackString,
    val description: FallbackString,
    val features: List<Pair<HawkinsIcon, FallbackString>>,
    val copyLinkInstruction: FallbackString,
    val copyLink: FallbackString,
    val doItLater: FallbackString,
    val signOut: FallbackString,
)

/** The screen's model of [this] data; without data, the app's own texts and no features. */
fun CopyLinkData?.toUiModel(): CopyLinkUiModel =
    CopyLinkUiModel(
        title = FallbackString(this?.title, R.string.signup_copy_link_title),
        description = FallbackString(this?.description, R.string.signup_copy_link_description),
        features = this?.features.orEmpty().filter { it.description != null }
            .map { iconFor(it.icon) to FallbackString(it.description, R.string.signup_copy_link_description) },
        copyLinkInstruction = FallbackString(this?.copyLinkInstruction, R.string.signup_copy_link_instruction),
        copyLink = FallbackString(this?.copyLink, R.string.signup_copy_link_cta),
        doItLater = FallbackString(this?.doItLater, R.string.signup_copy_link_later),
        signOut = FallbackString(this?.signOut, R.string.g2g_discovery_sign_out),
    )

/** The icon that the server names for a feature; a check mark for names it does not know. */
private fun iconFor(name: String?): HawkinsIcon =
    when (name?.lowercase()) {
        "game-controller", "gamecontroller", "games" -> GameControllerIcon
        "play", "play-circle" -> PlayIcon
        "profiles", "profile" -> ProfilesIcon
        "trophy", "achievements" -> TrophyIcon
        else -> CircleCheckmarkIcon
    }

/** What the copy-link screen asks of its activity. */
sealed class Event {
    /**
     * The url is passed on as the screen gives it.
     */
    data class OpenLink(val url: String) : Event()

    /**
     * Events without data are objects, so a when over Event matches them by identity.
     */
    object SignOutClick : Event()

    object DoItLaterClick : Event()

    object MemberRegistered : Event()
}
