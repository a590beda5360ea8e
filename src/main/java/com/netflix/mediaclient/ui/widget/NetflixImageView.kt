/*
 * Loads an image from a url with Glide into this view, using one drawable both while it loads and
 * on error, and reports the outcome to an optional RenderCompletionListener.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * The SDK's ImageView for its layouts.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /**
     * Shows the image at [url], and [placeholder] until it has loaded (or when [url] is null or
     * fails); [renderListener] is told whether the image loaded.
     */
    @JvmOverloads
    fun showImage(url: String?, placeholder: Drawable? = null, renderListener: RenderCompletionListener? = null) {
        // Glide ties the request to this view's lifecycle, and a new call replaces any earlier
        // request on the same view.
        Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    renderListener?.onRenderEnded(RenderCompletionReason.Failed)
                    // Returning false lets Glide go on to show the error drawable.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    renderListener?.onRenderEnded(RenderCompletionReason.Success)
                    // Returning false lets Glide put the image into the view itself.
                    return false
                }
            })
            .into(this)
    }
}
