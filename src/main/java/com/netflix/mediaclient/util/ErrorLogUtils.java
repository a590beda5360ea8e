/*
 * Helpers for the logging path. One reports a caught OutOfMemoryError as a handled-exception
 * event, and the other decides whether an event is older than a given age and should be dropped.
 */
package com.netflix.mediaclient.util;

import com.netflix.cl.Logger;
import com.netflix.cl.model.Data;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.games.internal.Clock;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.logging.events.LoggedEvent;

public final class ErrorLogUtils {
    static {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int length = stackTrace.length;
        for (int i = 0; i < length && !stackTrace[i].getClassName().equals(ErrorLogUtils.class.getName()); i++) {
        }
    }

    private ErrorLogUtils() {
    }

    public static void logOutOfMemoryError(final OutOfMemoryError outOfMemoryError) {
        // Requests a garbage collection before the allocations below, which build the error data
        // and its JSON string.
        System.gc();
        try {
            // Any failure while building or logging the event is caught and only written to the
            // local log, so this method does not rethrow it.
            final Data error = ExtCLUtils.toError("handledException", null, outOfMemoryError);
            if (error != null) {
                Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.valueOf(false), error.toJSONObject().toString()));
            }
        } catch (Throwable t) {
            Log.error("nf_log", t, "Failed to add handled exception, just drop it!");
        }
    }

    /**
     * l is the maximum age in milliseconds, and a null event is always dropped. For example, with
     * timestamp 1,000 and l 7,200,000 (two hours), the event is dropped once the clock reads
     * 7,201,000 or later.
     */
    public static boolean shouldDropEvent(final LoggedEvent loggedEvent, long l) {
        if (loggedEvent == null) {
            return true;
        }
        final long metric = loggedEvent.getTimestamp();
        if (Clock.currentTimeMillis() >= metric + l) {
            if (Log.isEnabled()) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Drop event created ");
                // Integer division by 3,600,000 ms reports whole hours rounded down, so an age of
                // 2.9 hours prints as 2.
                sb.append((Clock.currentTimeMillis() - loggedEvent.getTimestamp()) / 3600000L);
                sb.append(" hours ago. Older than ");
                sb.append(l / 3600000L);
                sb.append(" hours.");
                Log.info("nf_log", sb.toString());
            }
            return true;
        }
        return false;
    }
}
