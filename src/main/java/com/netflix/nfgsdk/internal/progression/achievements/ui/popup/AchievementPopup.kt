package com.netflix.nfgsdk.internal.progression.achievements.ui.popup

import android.app.Activity
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

/**
 * Popup that shows an achievement notification for one or more achievements.
 */
internal class AchievementPopup(context: Context) : NetflixPopupWindow(context) {
    private val host = NotificationHost(ClipFrameLayout(context))

    override fun dismiss() {
        super.dismiss()

        // Views are removed after the window closes, so the next show starts with an empty
        // container.
        host.clear()
    }

    /**
     * Update popup's content when using default contentView
     */
    override fun updateContentView(context: Context) {
        if (this.contentView == null) {
            // Set only when no content view exists, so repeated updates keep the same host
            // container.
            this.contentView = host.container
        }
    }

    /**
     * Prepare popup and show the achievements.
     */
    suspend fun showAchievements(
        activity: Activity,
        achievements: List<Achievement>,
        onClick: (List<Achievement>) -> Unit,
        onShown: (List<Achievement>) -> Unit
    ) {
        // The window is shown first; present then suspends for about 3 s (300 + 2,400 + 300 ms)
        // plus any wait for layout.
        show(activity)
        host.present(
            achievements = achievements,
            onClick = onClick,
            onShown = onShown
        )
    }
}
