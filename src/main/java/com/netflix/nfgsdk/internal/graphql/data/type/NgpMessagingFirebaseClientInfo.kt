/*
 * Declares the NGPMessaging_FirebaseClientInfo object type for Apollo with no interfaces, built
 * once and exposed through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NgpMessagingFirebaseClientInfo {
  public companion object {
    private val definition: ObjectType =
        ObjectType
            .Builder("NGPMessaging_FirebaseClientInfo")
            .build()

    public val type: ObjectType
      get() = definition
  }
}
