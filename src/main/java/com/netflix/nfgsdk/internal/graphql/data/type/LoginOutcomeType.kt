/*
 * Describes the GraphQL union LoginOutcome, whose three members are the object types held by
 * LoginSucceeded, LoginFailed and LoginPending.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class LoginOutcomeType {
  public companion object Shortcut {
    public val type: UnionType = UnionType("LoginOutcome", LoginSucceeded.metric,
        LoginFailed.metric, LoginPending.metric)
  }
}
