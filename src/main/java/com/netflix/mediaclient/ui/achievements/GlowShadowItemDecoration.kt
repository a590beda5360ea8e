/*
 * Paints a blurred glow around achievement cards whose model is highlighted, in a RecyclerView
 * driven by an Epoxy adapter. The paint and corner radius are built once from resources. onDraw
 * runs before the item views are drawn. It maps each visible child to its model and bound holder
 * and draws a rounded rectangle around the holder's card, faded by the model's opacity.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter as q_2
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R

class GlowShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var paint =
        Paint().apply {
            // Converts 10dp to pixels with the system display metrics, for example 30px at density
            // 3. The value is truncated to an int before it is used as the blur radius.
            val shadowPx =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics)
            color = ContextCompat.getColor(context, R.color.achievement_card_glow_shadow)
            // An OUTER blur leaves the inside of the rectangle empty, so only the halo outside the
            // card edge shows.
            maskFilter = BlurMaskFilter(shadowPx.toInt().toFloat(), BlurMaskFilter.Blur.OUTER)
        }

    /**
     * Card corner radius plus 2dp, for example 24px + 6px = 30px at density 3.
     */
    private val cornerRadius =
        (context.resources.getDimensionPixelSize(R.dimen.achievement_card_corner_radius) +
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()).toFloat()

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(canvas, parent, state)
        val adapter = parent.adapter as? q_2 ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child).also {
                if (it == RecyclerView.NO_POSITION) {
                    return
                }
            }
            val model = adapter.getModelAtPosition(position)
            if (model !is AchievementCardModel_) {
                continue
            }
            if (model.highlight) {
                // if model has the highlight flag, we will show the glow.
                paint.alpha = (model.opacity() * (255)).toInt()
                val holder = adapter.boundViewHolders.getHolderForModel(model)?.holder as? AchievementCardModel.Holder
                // The card's bounds are relative to the item view, so the child's left and top are
                // added to place the glow on the RecyclerView's canvas. An unbound holder or a
                // missing card draws nothing.
                holder?.card?.let { boundsRect ->
                    canvas.drawRoundRect(
                        /* left = */ (child.left + boundsRect.left).toFloat(),
                        /* top = */ (child.top + boundsRect.top).toFloat(),
                        /* right = */ (child.left + boundsRect.right).toFloat(),
                        /* bottom = */ (child.top + boundsRect.bottom).toFloat(),
                        cornerRadius,
                        cornerRadius,
                        paint
                    )
                }
            }
        }
    }

    companion object : LogTag("GrowShadowItemDecoration")
}
