package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type `NGPAndroidSdkConfig`.
 */
class RequestMethod {
  /**
   * Only the type name is given, with no interfaces.
   */
  companion object {
    /**
     * The [ObjectType] definition of this type.
     */
    val definition: ObjectType = ObjectType.Builder("NGPAndroidSdkConfig").build()
  }
}
