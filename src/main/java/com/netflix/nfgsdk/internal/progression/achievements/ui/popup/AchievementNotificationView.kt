/*
 * Inflates the achievement notification layout into a NotificationsView and exposes title and body
 * text properties. Setting either property writes the text into its bound text view and shows or
 * hides that view.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.games.view.ViewBindings as ViewBinder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/**
 * Notification view that shows an achievement title and body.
 * A text is hidden while it is null.
 */
internal class AchievementNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    NotificationsView(context, attrs, defStyleAttr) {

    private val bodyView: NetflixTextView by ViewBinder.bindView(this, R.id.body)
    private val titleView: NetflixTextView by ViewBinder.bindView(this, R.id.title)

    init {
        // Attaches the inflated layout to this view, so the title and body ids that the delegates
        // above bind to become children of this view.
        LayoutInflater.from(context).inflate(R.layout.achievement_notifications, this)
    }

    var title: String? = null
        set(value) {
            field = value
            titleView.apply {
                text = value
                // GONE rather than INVISIBLE, so a null title takes no space; an empty string is
                // not null and stays visible.
                visibility = if (value != null) View.VISIBLE else View.GONE
            }
        }

    var body: String? = null
        set(value) {
            field = value
            bodyView.apply {
                text = value
                visibility = if (value != null) View.VISIBLE else View.GONE
            }
        }
}
