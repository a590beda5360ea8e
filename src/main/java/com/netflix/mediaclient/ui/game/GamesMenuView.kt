/*
 * Draws the in-game menu button with the current profile's avatar and a welcome header naming the
 * profile. The init block inflates the layout into this view and keeps the avatar and header
 * views. setUserAgent fills both from the agent's current profile, loading the avatar with Glide.
 * showAnimateWelcomeText shows the header and schedules hiding it after ANIMATE_COLLAPSE_TIME_MS,
 * and isHeaderTextVisible reports whether it is showing.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.servicemgr.interface_.user.getAvatarUrl
import com.netflix.mediaclient.servicemgr.interface_.user.getFullHandle
import com.netflix.mediaclient.servicemgr.interface_.user.getProfileName
import com.netflix.mediaclient.util.ActivityUtils as ContextUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import com.netflix.mediaclient.util.l10n.LocalizationUtils as LocalizedContext
import com.netflix.nfgsdk.databinding.GamesMenuViewBinding as DeviceInfoTask

class GamesMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NotificationsView(context, attrs, defStyle) {
    private var userAgent: UserAgent? = null

    private val avatarImage: ImageView
    private val welcomeText: TextView

    init {
        val binding = DeviceInfoTask.inflate(LayoutInflater.from(context), this)
        avatarImage = binding.avatar
        welcomeText = binding.welcomeHeader
        // Clipping to the outline trims the avatar to its background's shape.
        avatarImage.setClipToOutline(true)
    }

    override val backgroundColor: Int
        get() = ContextCompat.getColor(getContext(), R.color.netflix_button_background)

    fun getUserAgent(): UserAgent? {
        return this.userAgent
    }

    fun isHeaderTextVisible(): Boolean {
        // 0 is View.VISIBLE, so this is false while the header is invisible or gone.
        return this.welcomeText.getVisibility() == 0
    }

    fun setUserAgent(userAgent: UserAgent?) {
        this.userAgent = userAgent
        if (userAgent != null) {
            if (userAgent.isUserLoggedIn()) {
                userAgent.getCurrentProfileGuid()
            }
            var currentProfile: UserProfile? = userAgent.getCurrentProfile()
            // With no current profile, the avatar and header keep whatever they showed before.
            if (currentProfile == null) {
                return
            }
            try {
                // Glide refuses to start a load for a destroyed activity, so the whole update is
                // skipped in that case.
                if (ContextUtils.isContextDestroyed(getContext())) {
                    Log.debug(GamesMenuPopupWindow.decodeString(""), GamesMenuPopupWindow.decodeString(""))
                    return
                }
                var context: Context? = getContext()
                if (context == null) {
                    return
                }
                Glide.with(context).load(currentProfile.getAvatarUrl())
                    .into(this.avatarImage)
                var fullHandle: String? = currentProfile.getFullHandle()
                // Example: a full handle of null or "   " falls back to the profile name; any
                // other handle is used as it is.
                var profileName: String? = if (fullHandle == null || fullHandle.isBlank())
                    currentProfile.getProfileName() else currentProfile.getFullHandle()
                // The localized welcome_header string is formatted with the chosen name and parsed
                // as HTML with flags 0, the legacy mode.
                this.welcomeText.setText(Html.fromHtml(
                    LocalizedContext.wrap(context).getResources()
                        .getString(R.string.welcome_header, profileName), 0))
                // Copies the header into the content description so accessibility services read
                // the greeting.
                setContentDescription(this.welcomeText.getText())
                requestLayout()
            } catch (e: Exception) {
                Log.warn(GamesMenuPopupWindow.decodeString(""),
                    GamesMenuPopupWindow.decodeString("") + e)
            }
        }
    }

    fun showAnimateWelcomeText() {
        this.welcomeText.setVisibility(0)
        // Each call queues its own hide, and the 8 in hideWelcomeText is View.GONE, so after 3000
        // ms the header also stops taking layout space.
        postDelayed({ hideWelcomeText(this) }, ANIMATE_COLLAPSE_TIME_MS)
    }

    companion object {
        const val ANIMATE_COLLAPSE_TIME_MS = 3000L
        const val INTERPOLATOR_ANIMATION_TENSION = 2.0f
        const val TAG = ""
        private fun hideWelcomeText(gamesMenuView: GamesMenuView) {
            gamesMenuView.welcomeText.setVisibility(8)
        }
    }
}
