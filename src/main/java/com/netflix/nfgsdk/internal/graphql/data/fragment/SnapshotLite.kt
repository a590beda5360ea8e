/*
 * Holds a required id and a createTimestamp typed as Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class SnapshotLite(
  public val id: String,
  public val createTimestamp: Any,
) : Fragment.Data
