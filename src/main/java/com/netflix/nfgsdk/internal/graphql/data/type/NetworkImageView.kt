/*
 * Exposes the Apollo ObjectType for NGPProgress_Snapshot, built once in the companion and returned
 * by diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetworkImageView {
  companion object set {
    private val snapshot: ObjectType = ObjectType.Builder("NGPProgress_Snapshot").build()

    fun diff() = snapshot
  }
}
