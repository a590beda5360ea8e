/*
 * Describes the response shape of the ngpVendPlayerAuthorizationCode mutation field, which takes
 * no arguments and returns a non-null outcome. __typename chooses between a success fragment
 * carrying a required code and an error fragment carrying an optional description. The private
 * lists are declared before selections because object properties initialise in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.VendPlayerAuthorizationCodeOutcome

/**
 * Selections of the `ngpVendPlayerAuthorizationCode` field.
 */
object VendPlayerAuthorizationCode {
  private val codeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("code", GraphQLString.type.notNull())
      .build()
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type)
      .build()
  )

  /**
   * If the returned type matches neither fragment condition, only __typename is read, and neither
   * a code nor a description is present.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
      .build(),
    CompiledFragment.Builder("NGPVendPlayerAuthorizationCodeSuccess", listOf("NGPVendPlayerAuthorizationCodeSuccess"))
      .selections(codeSelections)
      .build(),
    CompiledFragment.Builder("NGPVendPlayerAuthorizationCodeError", listOf("NGPVendPlayerAuthorizationCodeError"))
      .selections(descriptionSelections)
      .build()
  )

  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpVendPlayerAuthorizationCode", VendPlayerAuthorizationCodeOutcome.type.notNull())
      .selections(resultSelections)
      .build()
  )
}
