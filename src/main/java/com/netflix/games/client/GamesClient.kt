package com.netflix.games.client

/** The games server's GraphQL gateway, under the name cloud save gives it. */
typealias GamesClient = com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
