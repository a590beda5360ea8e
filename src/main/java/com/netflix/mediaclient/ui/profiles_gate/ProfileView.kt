/*
 * A frame layout that inflates profile_view into itself and exposes the profile's name, handle,
 * handle container, avatar, PIN lock and handle icon through property delegates bound by id.
 * Accessibility services are told it is a button.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.netflix.games.view.ViewBindings
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

/**
 * @suppress
 */
class ProfileView
    /**
     * Generates the one-, two- and three-argument constructors, and XML inflation uses the
     * two-argument one.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        // Each delegate looks up a child of this view by id, so it is only usable after init has
        // inflated the layout.
        val profileName: NetflixTextView by ViewBindings.bindView(this, R.id.profile_name)
        val profileHandle: NetflixTextView by ViewBindings.bindView(this, R.id.profile_handle)
        val profileHandleContainer: LinearLayout by ViewBindings.bindView(this, R.id.profile_handle_container)
        val avatar: NetflixImageView by ViewBindings.bindView(this, R.id.avatar)
        val pinLock: NetflixImageView by ViewBindings.bindView(this, R.id.avatar_pin_lock)
        val profileHandleIcon: NetflixImageView by ViewBindings.bindView(this, R.id.icon_handle)

        init {
            LayoutInflater.from(context).inflate(R.layout.profile_view, this)
        }

        // Reporting the Button class makes accessibility services announce this view as a
        // pressable control.
        override fun getAccessibilityClassName(): CharSequence {
            return Button::class.java.name
        }
    }
