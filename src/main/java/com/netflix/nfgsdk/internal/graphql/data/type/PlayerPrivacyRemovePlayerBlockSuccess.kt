/*
 * Apollo descriptor for the GraphQL object type NGPPlayerPrivacy_RemovePlayerBlockSuccess,
 * declared with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerPrivacyRemovePlayerBlockSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess").build()
  }
}
