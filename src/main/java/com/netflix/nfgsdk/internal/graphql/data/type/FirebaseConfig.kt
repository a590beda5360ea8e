/*
 * Companion constant naming a GraphQL object type for messaging Firebase configuration, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirebaseConfig {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseConfig").build()
  }
}
