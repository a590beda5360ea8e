/*
 * Declares the GraphQL object type NGPSignupMembershipActiveMode, which implements no interfaces
 * and is built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProgressiveRequest {
  public companion object Accessor {
    public val type: ObjectType = ObjectType.Builder("NGPSignupMembershipActiveMode").build()
  }
}
