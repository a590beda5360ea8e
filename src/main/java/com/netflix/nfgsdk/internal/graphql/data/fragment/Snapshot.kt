/*
 * Holds a snapshot's id, an untyped creation timestamp and its direct download as a base64 string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class Snapshot(
  val id: String,
  val createTimestamp: Any,
  val directDownload: DirectDownload,
): Fragment.Data {
  data class DirectDownload(
    val base64Data: String,
  )
}
