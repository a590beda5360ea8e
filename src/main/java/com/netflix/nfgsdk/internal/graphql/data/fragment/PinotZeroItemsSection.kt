package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

/**
 * Carries nothing but a non-null id.
 */
data class PinotZeroItemsSection(
  val id: String,
) : G_2
