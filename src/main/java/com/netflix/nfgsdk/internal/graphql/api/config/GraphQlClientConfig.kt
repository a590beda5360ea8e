/*
 * Settings that one Apollo client of the SDK is built from.
 */
package com.netflix.nfgsdk.internal.graphql.api.config

import com.apollographql.apollo.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What an Apollo client of the SDK is made with: its name, the engine that sends its HTTP requests and
 * the dispatcher it runs on (null: the IO dispatcher).
 */
interface GraphQlClientConfig {
    val clientName: String
    /** The GraphQL endpoint's URL, which the request composer puts on each request. */
    val endpoint: String
    val networkExecutor: HttpEngine
    val dispatcher: CoroutineDispatcher?
}
