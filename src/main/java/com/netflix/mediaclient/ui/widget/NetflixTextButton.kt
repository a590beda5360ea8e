package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet

/** A text button in the SDK's screens; layouts and bindings refer to it by this name. */
open class NetflixTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.Button(context, attrs)
