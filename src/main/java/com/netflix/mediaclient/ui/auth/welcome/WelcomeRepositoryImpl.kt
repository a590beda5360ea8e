/*
 * Builds the kids welcome billboard result from the login-config query run through
 * DiscoveryUiAgent: the image URL and tracking info naming the image, layout and request.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.KidsBillboardQuery

class WelcomeRepositoryImpl(
    private val discoveryUiAgent: DiscoveryUiAgent,
) : WelcomeRepository {

    override suspend fun fetchKidsImageUrl(): KidsImageUrlData {
        val data: KidsBillboardQuery.Data = discoveryUiAgent.loginConfigCall().execute()
        val loginConfig = data.loginConfig()
        val kidsLayout = loginConfig?.kidsLayout()
        val imageUrl = kidsLayout?.image()?.url()

        // Any level of the response may be missing; a missing image name, track id or request id
        // becomes an empty string, while the image URL stays nullable.
        val trackingInfo =
            WelcomeBillboardTrackingInfo(
                "game",
                "nmLanding",
                kidsLayout?.image()?.name() ?: "",
                kidsLayout?.id().toString(),
                kidsLayout?.trackId() ?: "",
                data.requestInfo()?.requestId() ?: "",
            )

        return KidsImageUrlData(
            imageUrl,
            trackingInfo,
        )
    }
}
