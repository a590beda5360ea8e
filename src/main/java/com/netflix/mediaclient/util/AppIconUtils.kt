/*
 * Static wrappers over the WindowUtils context extensions, for Java callers.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.graphics.drawable.Drawable
import com.netflix.mediaclient.util.WindowUtils.appIcon
import com.netflix.mediaclient.util.WindowUtils.appIconResId

/**
 * The host game's launcher icon ([WindowUtils.appIcon]) in the call forms that take the context.
 */
object AppIconUtils {
    @JvmStatic
    fun getIconResId(context: Context): Int = context.appIconResId()

    @JvmStatic
    fun getAppIcon(context: Context): Drawable = context.appIcon()
}

/**
 * The same lookup as AppIconUtils.getIconResId, without naming the object.
 */
fun getAppIconResId(context: Context): Int = AppIconUtils.getIconResId(context)
