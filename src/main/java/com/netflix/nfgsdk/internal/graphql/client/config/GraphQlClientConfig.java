package com.netflix.nfgsdk.internal.graphql.client.config;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

import network.NetworkExecutor;

public interface GraphQlClientConfig {
    @NotNull
    NetworkExecutor getExecutor();

    @NotNull
    String getEndpoint();

    CoroutineDispatcher getDispatcher();
}
