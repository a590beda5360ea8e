/*
 * Reads the host app's own PackageInfo for its install and update times and version, giving 0 or
 * null when the lookup fails; the Context extensions delegate to PackageUtils.
 */
package com.netflix.mediaclient.util

import android.content.Context

/** When the host app was installed and last updated, in milliseconds since the epoch (0 if unknown). */
object PackageUtils {
    @JvmStatic
    fun getFirstInstallTime(context: Context): Long =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime }.getOrDefault(0L)

    @JvmStatic
    fun getLastUpdateTime(context: Context): Long =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime }.getOrDefault(0L)
}

/** The host app's version, as its package gives it: version name and code. */
fun Context.appVersion(): String? = runCatching {
    // Result looks like "2.1.0 210", version name then long version code; a null versionName
    // appears as "null".
    val info = packageManager.getPackageInfo(packageName, 0)
    "${info.versionName} ${androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info)}"
}.getOrNull()

fun Context.firstInstallTime(): Long = PackageUtils.getFirstInstallTime(this)

fun Context.lastUpdateTime(): Long = PackageUtils.getLastUpdateTime(this)
