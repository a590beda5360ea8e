/*
 * Logs deep-link activity. configure takes a DeepLinkConfig and an application id. The two ended
 * events each take the finished operation's result (a URL for creation, a DeepLinkContext for
 * lookup), a long duration, a session id not marked non-null, and a type.
 */
package com.netflix.games.messaging.deeplinks;

import com.netflix.games.NetflixResult;

import java.net.URL;

import org.jetbrains.annotations.NotNull;

public interface DeepLinkLogger {
    void configure(@NotNull DeepLinkConfig config, @NotNull String applicationId);

    @kotlin.Deprecated(message = "Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended")
    void logDeepLinkEvent(@NotNull String event);

    void logEvent(@NotNull String event, boolean success, @NotNull String type);

    void logGetDeepLinkContextEnded(@NotNull NetflixResult<DeepLinkContext> netflixResult, long duration, String sessionId, @NotNull String type);

    void logCreateDeepLinkEnded(@NotNull NetflixResult<URL> netflixResult, long duration, String sessionId, @NotNull String type);
}
