/*
 * Declares suspending GraphQL reads and writes, with optional trace title, trace id and other
 * defaulted arguments.
 */
package com.netflix.nfgsdk.internal.graphql.api

import config.ConfigEvent

import graphql.GraphQLMutation
import graphql.GraphQLQuery

/**
 * The query result may be null, but the mutate result type is non-null.
 */
interface GraphQLRepository {
  /**
   * Queries data.
   */
  suspend fun query(
      query: GraphQLQuery,
      traceTitle: String = "",
      traceId: String = ""
  ): Any?

  /**
   * Writes data.
   */
  suspend fun mutate(
      mutation: GraphQLMutation,
      requiresAuth: ConfigEvent = ConfigEvent.DEFAULT,
      traceTitle: String = "",
      isOptimistic: Boolean = false,
      traceId: String = ""
  ): Any
}
