/*
 * Animator listeners for the slide-in and slide-out of a notification. Each one removes itself
 * from its ViewPropertyAnimator when the animation ends, then calls back to the caller.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * The end of a notification's slide-in: the animator lets go of the listener and the caller hears
 * that the view is in place.
 */
internal class AnimationInListener(
    private val animator: ViewPropertyAnimator,
    private val endListener: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // A ViewPropertyAnimator keeps its listener for later animations. Clearing it here stops a
        // later animation on the same view from calling endListener a second time.
        animator.setListener(null)
        endListener()
    }
}

/**
 * The end of a notification's slide-out: the view is hidden, the animator lets go of the listener
 * and the caller, if any, hears that the view is gone.
 */
internal class AnimationOutListener(
    private val view: View,
    private val animator: ViewPropertyAnimator,
    private val endListener: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The view is set to GONE rather than INVISIBLE, so once hidden it takes up no layout
        // space.
        view.visibility = View.GONE
        animator.setListener(null)
        endListener?.invoke()
    }
}
