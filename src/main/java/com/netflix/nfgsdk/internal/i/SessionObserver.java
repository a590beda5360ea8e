/*
 * Callback contract receiving event type strings, a session-ended notice, and exposing a non-null
 * session id.
 */
package com.netflix.nfgsdk.internal.i;

import org.jetbrains.annotations.NotNull;

public interface SessionObserver {
    void onSessionEvent(String eventType);

    @NotNull String getSessionId();

    void onSessionEnded();
}
