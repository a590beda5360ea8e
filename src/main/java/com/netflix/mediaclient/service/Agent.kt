/*
 * Defines what every service agent provides: a name, its client context and GraphQL repository,
 * and the names of agents it depends on, which are marked resolved one at a time. Listeners can
 * also be added for when the agent is ready.
 */
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

public interface Agent: CompositeMetricsCollector {
    val clientContext: PlatformClientContext
    val graphQLRepository: GraphQLRepository
    fun addListener(listener: AgentReadyListener<in Agent>)
    val agentName: String
    val dependencies: List<String>
    fun addDependencyResolved(serviceAgentName: String): Boolean
    val isInitCalled: Boolean
}
