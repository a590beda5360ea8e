/*
 * Two sign-in helpers. One closes the most recent open navigate session in the client log. The
 * other enlarges a small view's touch area through a delegate on its parent.
 */
package com.netflix.mediaclient.ui.auth.login

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.mediaclient.ui.AccessibilityUtils

/** Ends the navigate action that led to the sign-in screen (the button that opened it), if one is open. */
internal fun endNavigateSession() {
    Logger.lastSessionOfType("Navigate")?.let { Logger.endSession(SessionEnded(it)) }
}

/**
 * Gives [target] a touch area of at least [minSize] pixels each way, by a touch delegate on
 * [container] (its parent), so that small fields stay easy to hit.
 */
internal fun AccessibilityUtils.setMinTouchTargetSize(container: View, target: View, minSize: Int) {
    // Posted so the hit rect is read once the pending layout has run and the target has its
    // measured size. A container holds one touch delegate, so this replaces any earlier one.
    container.post {
        val rect = Rect()
        target.getHitRect(rect)
        // Half the shortfall goes on each side. A 30 px wide target with minSize 48 gains 9 px
        // left and right. A target already 48 px or wider gains 0.
        val extraWidth = (minSize - rect.width()).coerceAtLeast(0) / 2
        val extraHeight = (minSize - rect.height()).coerceAtLeast(0) / 2
        rect.inset(-extraWidth, -extraHeight)
        container.touchDelegate = TouchDelegate(rect, target)
    }
}
