package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet

/** Text in the SDK's screens; layouts and bindings refer to it by this name. */
open class NetflixTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.TextView(context, attrs)
