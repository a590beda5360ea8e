/*
 * All three fields are required, non-null values with no defaults; toString prints them under the
 * NGPStat_SubmitStatValueAsIntInput label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Submit a stat score
 */
data class SubmitStatValueAsIntInput(
  val statDefinitionName: String,
  val statValue: Int,
  val idempotentKey: String
) {
  override fun toString(): String =
      "NGPStat_SubmitStatValueAsIntInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}
