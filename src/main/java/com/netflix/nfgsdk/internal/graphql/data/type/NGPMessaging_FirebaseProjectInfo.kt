/*
 * Exposes one Apollo ObjectType named NGPMessaging_FirebaseProjectInfo, built without interfaces,
 * via getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPMessaging_FirebaseProjectInfo {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("NGPMessaging_FirebaseProjectInfo")
        .build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
