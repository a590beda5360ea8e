package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ExecutionContext

/**
 * Execution context element added to the responses of persisted queries.
 */
internal class PersistedQueryFlag(
    enabled: Boolean
) : ExecutionContext.Element {
    // Always set, whatever is passed in
    private val enabled: Boolean = true

    companion object Key : ExecutionContext.Key<PersistedQueryFlag>
    override val key: ExecutionContext.Key<*>
        get() = Key
}
