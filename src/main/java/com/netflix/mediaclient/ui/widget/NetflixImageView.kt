package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet

/** An image in the SDK's screens; layouts and bindings refer to it by this name. */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.ImageView(context, attrs)
