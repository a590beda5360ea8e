/*
 * Estimates the server's current time from one recorded pair: a server time and the device clock
 * reading taken when it was recorded. recordServerTimeMs sets both static fields together and
 * persists them. When nothing was recorded in this process, getServerTime first reloads the pair
 * from persistence, then adds the device time elapsed since the recording.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.games.internal.Clock;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.ServiceManager;

public final class ServerTime {
    private static long deviceTimeMs;
    private static long serverTimeMs;

    @Deprecated
    public static long getServerTime() {
        long recordedServerTime = serverTimeMs;
        if (recordedServerTime == 0L) {
            if (Log.isEnabled()) {
                Log.warn("Time", "server time was never recorded.");
            }

            final long now = Clock.currentTimeMillis();
            Context context;
            if (ServiceManager.getInstance() != null) {
                context = ServiceManager.getInstance().getContext();
            } else {
                context = null;
            }
            if (context != null) {
                // Both keys default to now, so with nothing persisted the pair is (now, now) and
                // the result is close to the current device time. With no context, both fields
                // stay 0 and the result is the device clock itself.
                serverTimeMs = ContentValuePersistence.getLong(context, "netflix_server_time_ms", now);
                deviceTimeMs = ContentValuePersistence.getLong(context, "netflix_device_time_ms", now);
            }
        }
        // For example, with server time 5,000 recorded at device time 1,000, a call at device time
        // 1,600 returns 5,600.
        long elapsed = Clock.currentTimeMillis() - deviceTimeMs;
        long serverTime;
        // A negative elapsed means the device clock now reads earlier than when the pair was
        // recorded. The else branch then measures elapsed from the service manager's start time,
        // or from 0 when there is no service manager.
        if (elapsed >= 0L) {
            serverTime = serverTimeMs;
        } else {
            // The device clock is behind the recorded device time
            elapsed = Clock.currentTimeMillis()
                    - (ServiceManager.getInstance() != null ? ServiceManager.getInstance().getStartTimeMs() : 0L);
            serverTime = serverTimeMs;
        }
        return serverTime + elapsed;
    }

    public static void recordServerTimeMs(final Context context, final long serverTimeMs) {
        // Both fields are set before persisting, so any later getServerTime call in this process
        // uses them without reading persistence.
        ServerTime.serverTimeMs = serverTimeMs;
        deviceTimeMs = Clock.currentTimeMillis();
        ContentValuePersistence.putLong(context, "netflix_server_time_ms", ServerTime.serverTimeMs);
        ContentValuePersistence.putLong(context, "netflix_device_time_ms", deviceTimeMs);
        if (Log.isEnabled()) {
            Log.debug("Time", "Time.recordServerTimeMs: currentMs: %d, serverTime: %d", deviceTimeMs, ServerTime.serverTimeMs);
        }
    }
}
