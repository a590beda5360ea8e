/*
 * Holds the Apollo ObjectType for NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError, built by name
 * only with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerToBeBlockedNotFoundErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").build()
  }
}
