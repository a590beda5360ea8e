/*
 * Builds GraphQL requests: create puts a DiffRequest in a DiffRequestWrapper inside
 * GraphqlRequestImpl. The DiffRequest is aimed at the device-auth result's endpoint and sends
 * through the given sender. Each call builds a new chain.
 */
package com.netflix.graphql

import com.netflix.mediaclient.service.deviceauth.DeviceAuthResult
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.nfgsdk.internal.graphql.api.GraphqlRequest
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlRequestImpl
import com.netflix.nfgsdk.internal.graphql.impl.network.DiffRequest
import com.netflix.nfgsdk.internal.graphql.impl.network.DiffRequestWrapper

open class GraphqlRequestFactory {
    private var client: GraphqlRequest? = null

    fun create(valid: DeviceAuthResult, sender: NetflixDataRequestSender): GraphqlRequest {
        return GraphqlRequestImpl(DiffRequestWrapper(DiffRequest(valid.endpoint().toString(), sender)))
    }
}
