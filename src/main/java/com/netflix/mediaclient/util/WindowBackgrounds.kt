/*
 * Provides Glide targets that apply a loaded drawable as a background, one for an activity's
 * window and one for a view. Glide calls onResourceReady with the result, which forwards to
 * setDrawable. onLoadCleared does nothing, so a cleared request leaves the last background in
 * place.
 */
package com.netflix.mediaclient.util

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.netflix.mediaclient.Log

object WindowBackgrounds {
    /**
     * A target that sets a loaded drawable as the window background of the activity.
     */
    class SafeWindowBackgroundTarget(private val activity: Activity) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            setDrawable(resource, transition)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

        fun setDrawable(drawable: Drawable, transition: Transition<in Drawable>?) {
            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it. So this catch covers only failures raised synchronously, not those inside
            // a posted block.
            try {
                // Window changes must happen on the UI thread.
                activity.runOnUiThread {
                    // The check runs inside the block because the activity may finish between
                    // posting and running. A finishing or destroyed activity's window is left
                    // untouched.
                    if (!(activity.isFinishing) && !(activity.isDestroyed)) {
                        activity.getWindow().setBackgroundDrawable(drawable)
                    }
                }
            } catch (e: Exception) {
                Log.error(
                    "SafeWindowBackgroundTarget",
                    "Failed to set window background",
                    e
                )
            }
        }

        companion object
    }

    /**
     * A target that sets a loaded drawable as the background of the view.
     */
   class ViewBackgroundTarget(private val view: View) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            setDrawable(resource, transition)
        }

        /**
         * A cleared request keeps the current background rather than showing the placeholder.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        fun setDrawable(drawable: Drawable, transition: Transition<in Drawable>?) {
                // Unlike the window target, this assigns on the calling thread with no posting and
                // no lifecycle check.
                view.background = drawable
        }
    }
}
