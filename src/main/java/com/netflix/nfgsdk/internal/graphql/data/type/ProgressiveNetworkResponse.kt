package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.S_2

public class ProgressiveNetworkResponse {
  public companion object Accessor {
    /**
     * Takes exactly the two SSO outcome types listed; any further outcome must be added to this
     * argument list.
     */
    public val type: S_2 = S_2("NGPSSOLoginOutcome", SsoLoginSuccess.type,
        SsoLoginFailure.type)
  }
}
