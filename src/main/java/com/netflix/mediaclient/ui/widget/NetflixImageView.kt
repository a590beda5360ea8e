package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The SDK's ImageView for its layouts.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** Shows the image at [url], and [placeholder] until it has loaded (or when [url] is null or fails). */
    fun showImage(url: String?, placeholder: Drawable?) {
        Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
    }
}
