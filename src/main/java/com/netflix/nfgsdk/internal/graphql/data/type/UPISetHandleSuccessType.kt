package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPISetHandleSuccessType {
  public companion object {
    /**
     * No interfaces are declared, so only fragments on UPISetHandleSuccess itself match these
     * objects.
     */
    public val type: ObjectType = ObjectType.Builder("UPISetHandleSuccess").build()
  }
}
