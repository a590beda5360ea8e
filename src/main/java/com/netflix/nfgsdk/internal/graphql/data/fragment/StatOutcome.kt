/*
 * Holds the parsed result of a stat submission, and a caller tells the outcome apart by which
 * nullable on* member is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The statOutcome fragment on NGPStat_SubmitStatValueAsIntOutcome. __typename is always set; at
 * most one on* member matches it, and only the success carries the submitted and aggregated values.
 */
data class StatOutcome(
  val __typename: String,
  val onSubmitStatValueAsIntSuccess: OnSubmitStatValueAsIntSuccess?,
  val onUnknownStatDefinitionError: OnUnknownStatDefinitionError?,
  val onArchivedStatDefinitionError: OnArchivedStatDefinitionError?
) : Fragment.Data {
  /**
   * All three fields are non-null, so a success missing any of them cannot be built.
   */
  data class OnSubmitStatValueAsIntSuccess(
    val statDefinitionName: String,
    val statValue: Int,
    val aggregatedStatValue: Int
  )

  /**
   * This carries only __typename, so the error kind is known from which member holds it.
   */
  data class OnUnknownStatDefinitionError(
    val __typename: String
  )

  data class OnArchivedStatDefinitionError(
    val __typename: String
  )
}
