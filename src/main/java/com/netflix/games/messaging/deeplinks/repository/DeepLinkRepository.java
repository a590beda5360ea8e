/*
 * Creates deep links and resolves them back to a DeepLinkContext, both as Kotlin suspend functions
 * that complete with an OperationResult.
 */
package com.netflix.games.messaging.deeplinks.repository;

import com.netflix.games.internal.OperationResult;
import com.netflix.games.messaging.deeplinks.DeepLinkContext;

import java.net.URL;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DeepLinkRepository {
    /**
     * sessionId is the only argument here without a non-null marker.
     */
    Object createDeepLink(@NotNull String gameId, @NotNull String deepLinkId, String sessionId, @NotNull Continuation<? super OperationResult<URL>> continuation);

    /**
     * Lookup needs the url plus the gameId and locale, all of them non-null.
     */
    Object getDeepLinkContext(@NotNull String url, @NotNull String gameId, @NotNull String locale, @NotNull Continuation<? super OperationResult<DeepLinkContext>> continuation);
}
