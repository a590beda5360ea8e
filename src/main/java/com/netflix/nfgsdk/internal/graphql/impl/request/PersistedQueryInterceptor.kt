/*
 * Rewrites each Apollo request so that it is sent without its query document, relying on the
 * persisted query id. The HTTP method is chosen by operation type, and a RequestFlag is added to
 * the execution context before the request goes down the chain. Each response is checked for
 * errors. An error message equal to PersistedQueryNotFound or PersistedQueryNotSupported, ignoring
 * case, ends the flow with an exception. Any other response is emitted again with a
 * PersistedQueryFlag attached to its execution context.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.exception.DefaultApolloException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain

/**
 * An interceptor that fails on persisted query errors and marks the
 * responses with [PersistedQueryFlag].
 */
internal class PersistedQueryInterceptor(
    private val getMethod: HttpMethod,
    private val postMethod: HttpMethod,
) : ApolloInterceptor {
    /**
     * Marks a request as rewritten by this interceptor. Other code can look it up through
     * executionContext[RequestFlag].
     */
    class RequestFlag(val enabled: Boolean) : ExecutionContext.Element {
        companion object Key : ExecutionContext.Key<RequestFlag>
        override val key: ExecutionContext.Key<*>
            get() = Key
    }

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // Mutation operations are always sent as POST. All others use the configured getMethod.
        val newRequest = request.newBuilder()
            .httpMethod(
                if (request.operation is Mutation<*>) {
                    HttpMethod.Post
                } else {
                    getMethod
                }
            )
            .sendDocument(false)
            .addExecutionContext(RequestFlag(true))
            .build()

        // The flow is cold, so chain.proceed runs only once it is collected. A thrown exception
        // ends the flow after any earlier responses have already been emitted.
        return flow {
            chain.proceed(newRequest).collect {
                when {
                    // Not-found is checked first, so a response carrying both errors reports
                    // not-found.
                    it.errors.isPersistedQueryNotFound() -> {
                        throw DefaultApolloException("Persisted query with operation ${newRequest.operation} not found, requestUuid ${newRequest.requestUuid}. This should never happen.")
                    }

                    it.errors.isPersistedQueryNotSupported() -> {
                        throw DefaultApolloException("Persisted query with operation ${newRequest.operation} not supported, requestUuid ${newRequest.requestUuid}. This should never happen.")
                    }

                    else -> {
                        emit(it.withPersistedQueryFlag(true))
                    }
                }
            }
        }
    }

    /**
     * Builds a copy of the response with PersistedQueryFlag added to its execution context.
     */
    private fun <D : Operation.Data> ApolloResponse<D>.withPersistedQueryFlag(flag: Boolean): ApolloResponse<D> {
        return newBuilder()
            .addExecutionContext(PersistedQueryFlag(true))
            .build()
    }

    /**
     * A null error list gives false through the == true comparison. For example, a list holding
     * "persistedquerynotsupported" gives true.
     */
    private fun List<Error>?.isPersistedQueryNotSupported(): Boolean {
        return this?.any { it.message.equals("PersistedQueryNotSupported", ignoreCase = true)} == true;
    }

    private fun List<Error>?.isPersistedQueryNotFound(): Boolean {
        return this?.any { it.message.equals("PersistedQueryNotFound", ignoreCase = true) } == true
    }

    companion object
}
