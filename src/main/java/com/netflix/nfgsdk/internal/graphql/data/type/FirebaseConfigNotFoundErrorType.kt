/*
 * Holds the Apollo ObjectType for NGPMessaging_FirebaseConfigNotFoundError, a member of the
 * FirebaseConfigOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirebaseConfigNotFoundErrorType {
  companion object {
    val metric: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseConfigNotFoundError").build()
  }
}
