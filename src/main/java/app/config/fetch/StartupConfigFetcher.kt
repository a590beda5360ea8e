/*
 * Runs the current-platform-game GraphQL query and returns the ngpCurrentPlatformGame field from
 * its data.
 */
package app.config.fetch

import ui.NetflixGraphQLRepository
import app.ngp.NgpCurrentPlatformGameData
import app.ngp.NgpCurrentPlatformGameQuery
import app.ngp.NgpStartupConfig
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Fetches the current platform game through the GraphQL repository
 */
class StartupConfigFetcher(graphQLRepository: NetflixGraphQLRepository) {
    val repository: GraphQLRepository = graphQLRepository

    suspend fun fetchConfig(): NgpStartupConfig {
        // A null result or a different data type fails this cast and throws.
        val config = (repository.query(NgpCurrentPlatformGameQuery()).data as
                NgpCurrentPlatformGameData)
        return config.ngpCurrentPlatformGame
    }
}
