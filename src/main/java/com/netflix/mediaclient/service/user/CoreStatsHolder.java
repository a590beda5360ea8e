/*
 * Lazily creates a single readCoreStats on the first call and returns it afterwards, so the
 * context passed on later calls is ignored.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import androidx.annotation.NonNull;

public final class CoreStatsHolder {
    private static readCoreStats stats;
    public static synchronized readCoreStats getInstance(@NonNull Context context) {
        if (stats == null) {
            stats = new readCoreStats(context);
        }
        return stats;
    }
}
