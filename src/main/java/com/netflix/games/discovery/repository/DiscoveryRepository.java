/*
 * Fetches discovery content (a home page, collections, rows and single games) through Kotlin
 * suspend functions whose continuations receive the matching GraphQL query data types. bind takes
 * the GraphqlClient and GraphqlEventDispatcher, although nothing in the interface makes a caller
 * invoke it before a fetch.
 */
package com.netflix.games.discovery.repository;

import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient;
import com.netflix.nfgsdk.internal.graphql.data.CollectionQuery;
import com.netflix.nfgsdk.internal.graphql.data.HomeQuery;
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery;
import com.netflix.nfgsdk.internal.graphql.data.fragment.RowFragment;
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlEventDispatcher;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DiscoveryRepository {
    void bind(@NotNull GraphqlClient apolloClient, @NotNull GraphqlEventDispatcher eventDispatcher);

    /**
     * cursor may be null, unlike collectionId and pageId, and fetchRow splits its arguments the
     * same way.
     */
    Object fetchCollection(@NotNull String collectionId, @NotNull String pageId, String cursor, @NotNull Continuation<? super CollectionQuery.Data> continuation);

    /**
     * gameId is a plain int and locale is not marked non-null. The result is the Game part of the
     * detail-page query rather than its whole data.
     */
    Object fetchGameById(int gameId, String locale, @NotNull Continuation<? super PinotGameDetailPageQuery.Game> continuation);

    Object fetchHome(@NotNull Continuation<? super HomeQuery.Data> continuation);

    Object fetchRow(@NotNull String rowId, @NotNull String pageId, String cursor, @NotNull Continuation<? super RowFragment> continuation);
}
