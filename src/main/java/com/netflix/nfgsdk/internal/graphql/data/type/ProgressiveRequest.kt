package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

public class ProgressiveRequest {
  public companion object Accessor {
    /**
     * The only type here built without a b(...) list before a().
     */
    public val type: N_2 = N_2.a_2("NGPSignupMembershipActiveMode").a()
  }
}
