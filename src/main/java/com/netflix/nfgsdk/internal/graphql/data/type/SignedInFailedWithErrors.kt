package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SignedInFailedWithErrors {
  companion object {
    /**
     * Union PinotSection; its twelve members are the object types passed after the name, each read
     * from that class's type.
     */
    val type: UnionType = UnionType(
        "PinotSection", BridgeMessageReceived.type, WebViewPresentation.type,
        PushCredentialsRequested.type, ApiRequestCached.type,
        ShouldEnablePlayerAttribution.type, SocialPlayerRowPresented.type,
        PreferredLanguageSetCached.type, LegacyNetflixAccessTokenGetEnd.type,
        SignInSucceeded.type, FetchPlayerAutoGenHandlesEnd.type,
        CompositeMetricsCollectorBuilder.type, getPath.type
    )
  }
}
