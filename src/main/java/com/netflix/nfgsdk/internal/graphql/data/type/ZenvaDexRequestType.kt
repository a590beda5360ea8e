/*
 * Holds one Apollo object-type descriptor, named RegisterPushConsentResponse, which declares no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ZenvaDexRequestType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RegisterPushConsentResponse").build()
  }
}
