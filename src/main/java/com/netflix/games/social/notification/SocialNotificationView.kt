/*
 * Popup notification view that inflates the social notification layout into itself and exposes
 * avatar, title and body properties. Each setter stores the value and pushes it into its bound
 * child view; title and body also hide their views on null.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.netflix.games.view.ViewBindings as ViewBinder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

internal class SocialNotificationView
@JvmOverloads
public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {
    // Bound from ids in the social_notification layout inflated in init, so they resolve only
    // after that inflate.
    private val avatarView: NetflixImageView by ViewBinder.bindView(this, R.id.avatar)
    private val bodyView: NetflixTextView by ViewBinder.bindView(this, R.id.body)
    private val titleView: NetflixTextView by ViewBinder.bindView(this, R.id.title)

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification, this)
    }

    var avatarUrl: String? = null
        set(value) {
            field = value
            // A null URL leaves the previous image in place; unlike title and body, the avatar
            // view is never hidden here.
            value?.let { avatarView.showImage(it) }
        }

    public var body: String? = null
        set(value) {
            field = value
            bodyView.text = value
            // isVisible false gives GONE, so a null body collapses its space instead of leaving a
            // blank line.
            bodyView.isVisible = value != null
        }

    public var title: String? = null
        set(value) {
            field = value
            titleView.text = value
            titleView.isVisible = value != null
        }
}
