package com.netflix.mediaclient.ui.identity.interstitial

import android.content.Context
import com.netflix.mediaclient.util.ScreenUtils

/** The dialog's name for the tablet check: true on a tablet-sized screen. */
internal fun ScreenUtils.getMetric(context: Context): Boolean = isTablet(context)
