package com.netflix.mediaclient.util

import W2.c_2
import transition.Transition
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.netflix.mediaclient.Log

object WindowBackgrounds {
    /**
     * A target that sets a loaded drawable as the window background of the activity.
     */
    class SafeWindowBackgroundTarget(private val activity: Activity) : c_2<Any>() {
        override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
            // A resource that is not a Drawable throws ClassCastException here, outside the try in
            // setDrawable.
            setDrawable(resource as Drawable, transition)
        }

        /**
         * Nothing is undone on clear, so the background already set stays.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        fun setDrawable(drawable: Drawable, transition: Transition<in Any>?) {
            try {
                // Window changes must happen on the UI thread.
                activity.runOnUiThread {
                    // Checked inside the block so the activity state is read when the block runs,
                    // not when it was posted.
                    if (!(activity.isFinishing) && !(activity.isDestroyed)) {
                        activity.getWindow().setBackgroundDrawable(drawable)
                    }
                }
            } catch (e: Exception) {
                // Off the UI thread the block runs later, outside this try, so only errors while
                // posting are logged here.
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
   class ViewBackgroundTarget(private val view: View) : c_2<Any>() {
        override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
            setDrawable(resource as Drawable, transition)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

        fun setDrawable(drawable: Drawable, transition: Transition<in Any>?) {
                // Sets the background directly, with no thread or lifecycle check.
                view.background = drawable
        }
    }
}
