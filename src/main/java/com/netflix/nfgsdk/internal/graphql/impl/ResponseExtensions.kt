package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse

/** The response's extensions (server timing, trace ids), as the features log them. */
fun ApolloResponse<*>.extensionsOf(): Map<String, Any?> = extensions
