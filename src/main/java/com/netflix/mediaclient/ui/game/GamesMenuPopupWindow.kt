/*
 * Shows the in-game menu button as a popup pinned to a screen corner and reacts to taps on it.
 * show records the user agent, picks the enter animation and maps the Location to a corner gravity
 * before calling the base show. updateContentView builds or reuses a GamesMenuView, only for a
 * logged-in user, and wires its click to handleMenuClick. The welcome flag lives in the companion
 * and is shared by every instance: the first content update that sees it true animates the header
 * and then clears it, and only reset() turns it back on.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GamesMenuPopupWindow(
    context: Context, val coroutineScope: CoroutineScope,
    val onShowPopupDialog: () -> Unit, val onMenuButtonClicked: () -> Unit
) : NetflixPopupWindow(context) {
    private var userAgent: UserAgent? = null

    fun isHeaderTextShowing(): Boolean {
        var gamesMenuView = getContentView() as? GamesMenuView
        if (gamesMenuView != null) {
            return gamesMenuView.isHeaderTextVisible()
        }
        return false
    }

    override fun dismiss() {
        var gamesMenuView = getContentView() as? GamesMenuView
        if (gamesMenuView != null) {
            // Clearing the listener on dismiss stops the view's lambda from calling back into this
            // window after it closes.
            gamesMenuView.setOnClickListener(null)
        }
        super.dismiss()
    }

    fun show(userAgent: UserAgent?, activity: Activity, animate: Boolean, location: Location) {
        // A style of 0 makes the popup appear with no animation.
        setAnimationStyle(if (animate) R.style.MenuAccessButtonAnimation else 0)
        this.userAgent = userAgent
        // Example: Location.BottomRight gives Gravity.BOTTOM or Gravity.RIGHT, anchoring the popup
        // in the lower right corner.
        show(activity, when (location) {
            Location.TopLeft -> Gravity.TOP or Gravity.LEFT
            Location.TopRight -> Gravity.TOP or Gravity.RIGHT
            Location.BottomLeft -> Gravity.BOTTOM or Gravity.LEFT
            Location.BottomRight -> Gravity.BOTTOM or Gravity.RIGHT
        })
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        var contentView: View? = getContentView()
        // onShowPopupDialog fires only once a content view exists, and updateContentView sets one
        // only for a logged-in user.
        if (contentView != null) {
            this.onShowPopupDialog.invoke()
        }
    }

    override fun updateContentView(context: Context) {
        var userAgent: UserAgent? = this.userAgent
        // With no agent, or a logged-out user, the content view is left as it was.
        if (userAgent != null && userAgent.isUserLoggedIn()) {
            setContentView(getContentView() ?: GamesMenuView(context))
            var contentView: View? = getContentView()
            var gamesMenuView = contentView as GamesMenuView
            gamesMenuView.setOnClickListener { view -> handleMenuClick(this, view) }
            gamesMenuView.setUserAgent(userAgent)
            if (showWelcomeAnimation) {
                gamesMenuView.showAnimateWelcomeText()
            }
            // Posting the reset to the view's queue clears the shared flag after this update, so
            // later updates skip the welcome animation until reset() is called.
            gamesMenuView.post { hideWelcomeAnimation() }
        }
    }

    companion object {
        private var decodeKeyTable: CharArray? = null
        private var showWelcomeAnimation: Boolean = true
        fun reset() {
            showWelcomeAnimation = true
        }

        private fun hideWelcomeAnimation() {
            showWelcomeAnimation = false
        }

        fun handleMenuClick(gamesMenuPopupWindow: GamesMenuPopupWindow, view: View) {
            // The caller's callback runs first, on the clicking thread; the player gate check then
            // runs in the window's coroutineScope, so it stops if that scope is cancelled.
            gamesMenuPopupWindow.onMenuButtonClicked.invoke()
            gamesMenuPopupWindow.coroutineScope.launch {
                val context = view.getContext()
                val sessionKey = NetflixActivitySessionKeyGenerator.generate(decodeString(""))
                PlayerGateDialogActivity.showIfConfigured(
                    context,
                    PlayerGateLocation.IN_GAME_MENU,
                    netflixActivitySessionKey = sessionKey
                )
            }
        }

        /**
         * Uses the same table-and-XOR scheme as SdkErrorActivity.decodeString, but with 30 in the
         * recurrence, so the two tables differ. Input must not exceed 32767 characters.
         */
        fun decodeString(s: String): String {
            var decodeKeyTable = GamesMenuPopupWindow.decodeKeyTable
            if (decodeKeyTable == null) {
                val asml = 32767
                val carr = CharArray(asml)
                var cArr = '\u0003'
                for (i in 0..<asml) {
                    cArr = ((cArr.code + (cArr.code xor i.toChar().code) + 30) % 63).toChar()
                    carr[i] = cArr
                }
                GamesMenuPopupWindow.decodeKeyTable = carr
                decodeKeyTable = carr
            }
            val cArr2 = CharArray(s.length)
            val chars = s.toCharArray()
            for (i2 in s.indices) {
                cArr2[i2] = (cArr2[i2] + (chars[i2].code xor decodeKeyTable!![i2].code)).toChar()
            }
            return String(cArr2)
        }
    }
}
