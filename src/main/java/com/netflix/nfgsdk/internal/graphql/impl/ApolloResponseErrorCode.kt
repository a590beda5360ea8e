package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** The response's error code (errorCode) in the getter form the menu calls it by. */
fun <D : Operation.Data> ApolloResponse<D>.getErrorCode(): Int? = errorCode()
