/*
 * Reads facts about the running app's own package from the package manager: version name, version
 * code, install and update times, and the launcher intent. Every method that takes a context goes
 * through getPackageInfo, which turns any lookup failure into null. Callers therefore get null, or
 * -1 for the times, instead of an exception. The last three methods just forward to others under
 * different names. The no-argument getVersionName returns a fixed string without asking the
 * package manager.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppInfo {
    /**
     * Any Throwable from the lookup is swallowed and reported as null, and every caller below
     * checks for that null before reading fields.
     */
    private static PackageInfo getPackageInfo(@NonNull final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * This is a constant, so it can differ from the versionName of the installed package that the
     * Context overload returns.
     */
    public static String getVersionName() {
        return "1.10.0";
    }

    @Nullable
    public static String getVersionNameAndCode(@NonNull final Context context) {
        final PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        String versionName = packageInfo.versionName;
        final int versionCode = packageInfo.versionCode;
        // Joins the name and the code with a single space; for example, versionName "2.1" and
        // versionCode 45 give "2.1 45".
        versionName = String.format("%s %s", versionName, versionCode);
        return versionName;
    }

    public static long getFirstInstallTime(@NonNull final Context context) {
        final PackageInfo packageInfo = getPackageInfo(context);
        // -1 marks a failed lookup, since a real install time is milliseconds since the epoch.
        long firstInstallTime = -1L;
        if (packageInfo != null) {
            firstInstallTime = packageInfo.firstInstallTime;
        }
        return firstInstallTime;
    }

    public static String getVersionName(@NonNull final Context context) {
        final PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        return packageInfo.versionName;
    }

    @Nullable
    public static Intent getLaunchIntent(@NonNull final Context context) {
        final PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        // This can still be null when the package has no activity that the launcher can start.
        return context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
    }

    public static long getLastUpdateTime(@NonNull final Context context) {
        final PackageInfo packageInfo = getPackageInfo(context);
        long lastUpdateTime = -1L;
        if (packageInfo != null) {
            lastUpdateTime = packageInfo.lastUpdateTime;
        }
        return lastUpdateTime;
    }

    @Nullable
    public static String getVersionCode(@NonNull final Context context) {
        final PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        // Uses the long version code, whose upper bits hold the major version, so it can differ
        // from the int versionCode used in getVersionNameAndCode.
        return String.valueOf(packageInfo.getLongVersionCode());
    }

    // The names that callers read the same package facts by.
    public static String getAppVersion(@NonNull final Context context) {
        return getVersionName(context);
    }

    public static String getAppBuildVersion(@NonNull final Context context) {
        return getVersionCode(context);
    }

    public static Intent mainActivityIntent(@NonNull final Context context) {
        return getLaunchIntent(context);
    }
}
