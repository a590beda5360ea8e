package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Provides one shared Apollo descriptor for VideoTextEvidence, built as an InterfaceType rather
 * than an object type.
 */
class VideoTextEvidence {
  companion object {
    private val TYPE: InterfaceType = InterfaceType.Builder("VideoTextEvidence").build()

    fun videoTextEvidence(): InterfaceType = TYPE
  }
}
