/*
 * Shows a non-focusable, wrap-content popup pinned to a corner of an activity's window, and
 * dismisses it when that activity is destroyed. Subclasses supply the content through
 * updateContentView and may override the margins. show turns the margins, display cutout and
 * window insets into a PopupWindowLocation, fills the content, then shows the popup over the
 * activity's content view, waiting for that view to attach if needed. show also registers app-wide
 * activity lifecycle callbacks and records the activity's hash, which the destroy callback
 * compares; dismiss unregisters the callbacks before closing.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import com.netflix.mediaclient.util.WindowUtils as DisplayCutoutMetrics
import com.netflix.nfgsdk.R as NfgsdkResources
import kotlin.math.max

abstract class NetflixPopupWindow(private val context: Context) : PopupWindow() {

    init {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        isFocusable = false
        animationStyle = NfgsdkResources.style.SdkNotificationAnimation
    }

    /**
     * The gravity argument is not read here; an override can use it to give each corner its own
     * margin.
     */
    open fun getHorizontalMargin(gravity: Int) : Int {
        return context.resources.getDimensionPixelSize(NfgsdkResources.dimen.overlay_component_margin)
    }

    protected open fun getVerticalMargin() : Int {
        return context.resources.getDimensionPixelSize(NfgsdkResources.dimen.overlay_component_margin)
    }

    /**
     * show calls this after computing the location and before showing the popup, passing the
     * activity as context.
     */
    protected abstract fun updateContentView(context: Context)

    /**
     * The application context lets the callbacks observe every activity, not just the one passed
     * to show.
     */
    private val application = context.applicationContext as Application
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        // The popup does not outlive the activity it was shown on
        override fun onActivityDestroyed(activity: Activity) {
            // Activities are matched by hashCode, so only the activity recorded by the latest show
            // dismisses the popup.
            if (activity.hashCode() == activityHash) {
                dismiss()
            }
        }
    }
    /**
     * Set on the first show so the callbacks are registered once rather than on every call.
     */
    private var registered = false

    data class PopupWindowLocation(var gravity: Int, var x: Int, var y: Int) {
        companion object {
            /**
             * Returned for any gravity that is not one of the four handled corners; gravity, x and
             * y are all -1.
             */
            val NONE = PopupWindowLocation(-1, -1, -1)

            // Offsets from the corner given by gravity, kept clear of the display cutout and the window insets
            fun createLocationWithMarginAndCutout(gravity: Int,
                                                  verticalMargin: Int,
                                                  horizontalMargin: Int,
                                                  cutout: DisplayCutoutCompat?,
                                                  insets: Insets?): PopupWindowLocation {

                // Each offset is the margin plus the larger of the cutout inset and the window
                // inset on that side. For example, TOP or RIGHT with margins of 16, a right cutout
                // inset of 0, insets.right of 24, a top cutout inset of 80 and insets.top of 63
                // gives x = 16 + 24 = 40 and y = 16 + 80 = 96.
                when (gravity) {
                    Gravity.TOP or Gravity.LEFT -> {
                        val startMargin = horizontalMargin + max(DisplayCutoutMetrics.getLeftInset(cutout), insets?.left ?: 0)
                        val topMargin = verticalMargin + max(DisplayCutoutMetrics.getTopInset(cutout), insets?.top ?: 0)
                        return PopupWindowLocation(gravity, startMargin, topMargin)
                    }
                    Gravity.TOP or Gravity.RIGHT -> {
                        val startMargin = horizontalMargin + max(DisplayCutoutMetrics.getRightInset(cutout), insets?.right ?: 0)
                        val topMargin = verticalMargin + max(DisplayCutoutMetrics.getTopInset(cutout), insets?.top ?: 0)
                        return PopupWindowLocation(gravity, startMargin, topMargin)
                    }
                    Gravity.BOTTOM or Gravity.LEFT -> {
                        val startMargin = horizontalMargin + max(DisplayCutoutMetrics.getLeftInset(cutout), insets?.left ?: 0)
                        val bottomMargin = verticalMargin + max(DisplayCutoutMetrics.getBottomInset(cutout), insets?.bottom ?: 0)
                        return PopupWindowLocation(gravity, startMargin, bottomMargin)
                    }
                    Gravity.BOTTOM or Gravity.RIGHT -> {
                        val startMargin = horizontalMargin + max(DisplayCutoutMetrics.getRightInset(cutout), insets?.right ?: 0)
                        val bottomMargin = verticalMargin + max(DisplayCutoutMetrics.getBottomInset(cutout), insets?.bottom ?: 0)
                        return PopupWindowLocation(gravity, startMargin, bottomMargin)
                    }
                    else -> return NONE
                }
            }
        }
    }

    // Gravity and x/y offsets at which the popup window is shown
    protected var popupWindowLocation = PopupWindowLocation.NONE

    /**
     * Stays -1 until show runs; it is compared against destroyed activities.
     */
    private var activityHash: Int = -1

    fun show(activity: Activity, gravity: Int = Gravity.TOP or Gravity.RIGHT) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            registered = true
            activityHash = activity.hashCode()
        }

        popupWindowLocation = PopupWindowLocation.createLocationWithMarginAndCutout(
            gravity,
            getVerticalMargin(),
            getHorizontalMargin(gravity),
            DisplayCutoutMetrics.getDisplayCutout(activity),
            DisplayCutoutMetrics.getWindowInsets(activity)
        )
        updateContentView(activity)
        // Reassigned on every call, so the popup follows the activity from the most recent show,
        // not only the first.
        activityHash = activity.hashCode()
        // The !! throws a NullPointerException if the activity has no content view.
        val content = activity.findViewById<View>(android.R.id.content)!!
        if (content.isAttachedToWindow) {
            showAtLocation(
                content,
                popupWindowLocation.gravity,
                popupWindowLocation.x,
                popupWindowLocation.y
            )
        } else {
            // Defers showing until the content view is attached. The listener reads
            // popupWindowLocation when attachment happens, so a later show call can change where
            // the popup appears.
            content.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                override fun onViewAttachedToWindow(v: View) {
                    showAtLocation(
                        content,
                        popupWindowLocation.gravity,
                        popupWindowLocation.x,
                        popupWindowLocation.y
                    )

                    // Removing the listener keeps later re-attachments of the view from showing
                    // the popup again.
                    content.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // ignore
                }

            })

        }
    }

    override fun dismiss() {
        // Callbacks are removed before the popup closes, so a dismissed popup no longer reacts to
        // activity destruction.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.dismiss()
    }
}
