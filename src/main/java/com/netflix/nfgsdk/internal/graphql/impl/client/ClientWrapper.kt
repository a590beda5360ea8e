package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.ApolloClient

/**
 * The Apollo client that runs the SDK's GraphQL requests.
 */
class ClientWrapper(val client: ApolloClient)
