/*
 * Tags every HTTP request in the Apollo interceptor chain with a fixed client-name header before
 * passing it on.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

/**
 * Names the client on each GraphQL HTTP request.
 */
class ClientNameInterceptor(private val clientName: String) : HttpInterceptor {
    /**
     * The header is added on every request whatever the operation; chain.proceed hands the rebuilt
     * request to the next interceptor.
     */
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse =
        chain.proceed(request.newBuilder().addHeader(HEADER, clientName).build())

    companion object {
        const val HEADER = "apollographql-client-name"
    }
}
