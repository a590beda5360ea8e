/*
 * Defines the Apollo union type PinotSection, which has twelve possible member object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SignedInFailedWithErrors {
  companion object {
    /**
     * The members include ShouldEnablePlayerAttribution.type (PinotGallerySection) and
     * SignInSucceeded.type (PinotSearchHintsSection); the others come from fields with other names
     * or from calling putMetric().
     */
    val type: UnionType = UnionType(
        "PinotSection", BridgeMessageReceived.type, WebViewPresentation.type,
        PushCredentialsRequested.carouselSection, ApiRequestCached.type,
        ShouldEnablePlayerAttribution.type, SocialPlayerRowPresented.pinotListSection,
        PreferredLanguageSetCached.type, LegacyNetflixAccessTokenGetEnd.putMetric(),
        SignInSucceeded.type, FetchPlayerAutoGenHandlesEnd.type,
        CompositeMetricsCollectorBuilder.pinotContainerSection, getPath.type
    )
  }
}
