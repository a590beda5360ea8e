package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLinksLinkNotFoundErrorType {
  companion object Provider {
    /**
     * Shares NGPLinksErrorInterface with the payload size limit error type.
     */
    val type: ObjectType = ObjectType.Builder("NGPLinks_LinkNotFoundError").interfaces(listOf(NGPLinksErrorInterface.type)).build()
  }
}
