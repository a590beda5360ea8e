package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet

/** A view flipper in the SDK's screens; layouts and bindings refer to it by this name. */
open class SafeViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.ViewFlipper(context, attrs)
