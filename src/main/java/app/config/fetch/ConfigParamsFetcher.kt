/*
 * Fetches the SDK config over GraphQL, building the query's Android parameters from
 * androidConfigParams through PinotCapability.fromConfigParams, and returns the ngpSdkConfig from
 * the response.
 */
package app.config.fetch

import app.api.PinotCapability
import ui.NetflixGraphQLRepository
import app.media.AndroidParamsModel
import app.media.NGPAndroidSdkConfigParams
import app.ngp.NgpSdkConfig
import app.ngp.NgpSdkConfigData
import app.ngp.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class ConfigParamsFetcher(
    val androidConfigParams: NGPAndroidSdkConfigParams,
    graphQLRepository: NetflixGraphQLRepository,
) {
    val graphQLRepository: GraphQLRepository = graphQLRepository

    suspend fun fetchConfigParams(): NgpSdkConfig {
        val response = graphQLRepository.query(
            NgpSdkConfigQuery(
                androidParams = AndroidParamsModel(
                    androidParams = PinotCapability.fromConfigParams(androidConfigParams),
                ),
            ),
        )

        // The data is cast to NgpSdkConfigData, so null or any other data type makes this throw
        // instead of returning.
        return (response.data as NgpSdkConfigData).ngpSdkConfig
    }
}
