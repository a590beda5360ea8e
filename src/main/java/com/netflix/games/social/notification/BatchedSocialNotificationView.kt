/*
 * Popup notification view that inflates the batched social layout into itself and shows a single
 * optional body line through its body property.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.netflix.games.view.ViewBindings as ViewBinder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

internal class BatchedSocialNotificationView
@JvmOverloads
public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {
    // Resolved by ViewBinder from R.id.body, which exists only once the layout below has been
    // inflated into this view.
    private val bodyView: NetflixTextView by ViewBinder.bindView(this, R.id.body)

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification_batched, this)
    }

    public var body: String? = null
        set(value) {
            // Setting null clears the text and hides the view; isVisible false gives GONE, so the
            // line takes no space.
            field = value
            bodyView.text = value
            bodyView.isVisible = value != null
        }
}
