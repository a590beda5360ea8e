/*
 * Supplies an Apollo HTTP engine and an endpoint string, both marked non-null, plus a coroutine
 * dispatcher that lacks that annotation.
 */
package com.netflix.nfgsdk.internal.graphql.client.config;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

import com.apollographql.apollo.network.http.HttpEngine;

public interface GraphQlClientConfig {
    @NotNull
    HttpEngine getExecutor();

    @NotNull
    String getEndpoint();

    CoroutineDispatcher getDispatcher();
}
