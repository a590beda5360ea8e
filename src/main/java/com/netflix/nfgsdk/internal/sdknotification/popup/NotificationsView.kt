/*
 * Serves as the base FrameLayout for notification views, wrapped in a Material Components theme so
 * Material drawables can resolve their attributes. The init block builds a rounded, tinted,
 * stroked and shadowed background once, reading the open color properties at construction.
 * animationIn and animationOut both reuse the view's single ViewPropertyAnimator: each cancels any
 * running animation, then slides the translation to or from pixel offsets over a given duration.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.netflix.nfgsdk.R

/**
 * Base view for notifications. Owns the in/out animations and the rounded background.
 */
abstract class NotificationsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    androidx.appcompat.view.ContextThemeWrapper(
        context,
        R.style.Theme_MaterialComponents_NoActionBar
    ),
    attrs,
    defStyleAttr
) {
    init {
        // Converts 5dp to pixels using the system display metrics and truncates to whole pixels.
        // For example, at density 2.75 this gives 13.75, which becomes 13.
        translationZ =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics)
                        .toInt().toFloat()

        background = MaterialShapeDrawable(
            ShapeAppearanceModel().toBuilder()
                .setAllCorners(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(R.dimen.achievement_notification_corner_radius)
                )
                .build()
        ).apply {
            // Reads backgroundColor here in init, so the color is fixed once the view is
            // constructed.
            setTint(backgroundColor)
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            setShadowRadius(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            // The 1dp border is truncated to whole pixels. At density 1.5 it is 1.5, which becomes
            // 1px, drawn in backgroundBorderColor.
            setStroke(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics
                ).toInt().toFloat(),
                backgroundBorderColor
            )
            // FILL_AND_STROKE paints both the tinted fill and the border stroke.
            setPaintStyle(Paint.Style.FILL_AND_STROKE)
        }
    }

    /**
     * Background color; subclasses may override it.
     */
    protected open val backgroundColor: Int
        get() = androidx.core.content.ContextCompat.getColor(
            context,
            R.color.hawkins_surface_background_color_dark_darktheme
        )

    /**
     * Background border color; subclasses may override it.
     */
    protected open val backgroundBorderColor: Int
        get() = androidx.core.content.ContextCompat.getColor(
            context,
            R.color.hawkins_surface_border_color_lighter
        )

    /**
     * startX and startY are pixel offsets applied before the view is shown. A null value keeps the
     * current translation on that axis. The view then animates to translation 0, which is its
     * laid-out position.
     */
    fun animationIn(
        animationDuration: Long,
        startX: Int? = null,
        startY: Int? = null,
        endListener: (() -> Unit)? = null
    ) {
        startX?.let { x -> translationX = x.toFloat() }
        startY?.let { y -> translationY = y.toFloat() }
        visibility = VISIBLE
        // Cancelling first stops an out-animation that is still running from moving the view.
        animate()
            .cancel()
        animate().run {
            translationX(0f)
            translationY(0f)
            interpolator = AccelerateDecelerateInterpolator()
            duration = animationDuration
            // With no endListener, the listener is set to null. This clears any listener left on
            // the shared animator by an earlier call.
            setListener(endListener?.let { endListener -> AnimationInListener(this, endListener) })
            start()
        }
    }

    fun animationOut(
        animationDuration: Long,
        endX: Int? = null,
        endY: Int? = null,
        endListener: (() -> Unit)? = null
    ) {
        animate()
            .cancel()
        animate().run {
            // A null endX or endY leaves that axis where it is.
            endX?.also { x -> translationX(x.toFloat()) }
            endY?.also { y -> translationY(y.toFloat()) }
            interpolator = AccelerateDecelerateInterpolator()
            duration = animationDuration
            // The out listener is always set, even when endListener is null, and it gets both this
            // view and the animator.
            setListener(AnimationOutListener(this@NotificationsView, this, endListener))
            start()
        }
    }
}
