/*
 * Holds a video summary: __typename, videoId and unifiedEntityId are required, while title may be
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class VideoSummaryData(
  public val __typename: String,
  public val videoId: Int,
  public val unifiedEntityId: String,
  public val title: String?,
) : Fragment.Data
