package com.netflix.mediaclient.util

import android.graphics.Color

/** Colours of the system bars over the SDK's edge-to-edge screens. */
object SystemBarColors {
    /** A half-transparent dark scrim, so that the navigation bar's buttons stay readable over content. */
    @JvmStatic
    fun navigationBarScrim(): Int = Color.argb(0x80, 0x1B, 0x1B, 0x1B)
}
