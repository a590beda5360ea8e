package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

data class MovieOrShowEntity(
    val __typename: String,
    val videoSummaryData: VideoSummaryData?
) : G_2
