/*
 * Exposes the schema object type NGPPlayer_ClaimGuestError, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayer_ClaimGuestError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ClaimGuestError").build()
  }
}
