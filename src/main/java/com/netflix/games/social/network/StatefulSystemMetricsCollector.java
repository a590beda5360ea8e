/*
 * Declares asynchronous lookups and updates over lists of SystemMetricsCollector and
 * SocialPlayerEntry, keyed by one to three string ids, plus one synchronous handler for a
 * GraphQlEvent. Every method except diff(GraphQlEvent) takes a Kotlin Continuation and returns
 * Object, which is the suspend-function calling convention: the return is either the finished
 * value or a suspension marker, and the NetflixResult then arrives through the continuation. The
 * interface itself imposes no order on these calls.
 */
package com.netflix.games.social.network;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.db.SocialPlayerEntry;
import com.netflix.nfgsdk.internal.graphql.data.SocialData;
import com.netflix.nfgsdk.internal.graphql.event.GraphQlEvent;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface StatefulSystemMetricsCollector {

    Object fetchCollectors(@NotNull String id, @NotNull String secondId, @NotNull Continuation<? super NetflixResult<List<SystemMetricsCollector>>> continuation);

    Object fetchCollectorsFor(@NotNull String id, @NotNull Continuation<? super NetflixResult<List<SystemMetricsCollector>>> continuation);

    Object diff(@NotNull String id, @NotNull Continuation<? super NetflixResult<List<SystemMetricsCollector>>> continuation);

    Object diff(@NotNull List<SocialPlayerEntry> entries, @NotNull Continuation<? super NetflixResult<List<SocialPlayerEntry>>> continuation);

    /**
     * This is the only method here without a continuation, and it returns void, so the caller gets
     * no report of what handling the event produced.
     */
    void diff(@NotNull GraphQlEvent event);

    Object getMetric(@NotNull String id, @NotNull Continuation<? super NetflixResult<List<SystemMetricsCollector>>> continuation);

    Object putMetric(@NotNull String id, @NotNull String secondId, @NotNull Continuation<? super NetflixResult<SystemMetricsCollector>> continuation);

    Object set(@NotNull String id, @NotNull String secondId, @NotNull String thirdId, @NotNull Continuation<? super NetflixResult<List<SystemMetricsCollector>>> continuation);

    Object set(@NotNull String id, @NotNull String secondId, @NotNull Continuation<? super NetflixResult<SystemMetricsCollector>> continuation);

    Object set(@NotNull List<SocialPlayerEntry> entries, @NotNull Continuation<? super NetflixResult<List<SocialPlayerEntry>>> continuation);

    Object set(@NotNull Continuation<? super NetflixResult<List<SocialData.Entry>>> continuation);
}
