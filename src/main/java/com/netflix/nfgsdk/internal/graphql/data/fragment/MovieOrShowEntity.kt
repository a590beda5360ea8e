/*
 * Fragment data carrying the response __typename and an optional VideoSummaryData.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class MovieOrShowEntity(
    val __typename: String,
    val videoSummaryData: VideoSummaryData?
) : Fragment.Data
