/*
 * Declares the GraphQL union NGPSSOLoginOutcome. Its only members are the SSO login success and
 * failure object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class ProgressiveNetworkResponse {
  public companion object Accessor {
    public val type: UnionType = UnionType("NGPSSOLoginOutcome", SsoLoginSuccess.type,
        SsoLoginFailure.type)
  }
}
