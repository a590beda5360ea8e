/*
 * Describes the response shape of the ngpNonRegisteredGuestToRegisteredGuest mutation field, which
 * takes two arguments bound from the fields and flowKey variables and returns a nullable signup
 * flow result. When the result's __typename matches NGPSignupFlowState, its fields are read
 * through SignupFlowStateFragmentSelections. The private list comes before selections because
 * object properties initialise in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationArguments
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowResult

/**
 * Selections of the `ngpNonRegisteredGuestToRegisteredGuest` field.
 */
object NonRegisteredGuestToRegisteredGuest {
  private val signupFlowSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
      .build(),
    CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
      .selections(SignupFlowStateFragmentSelections.selections)
      .build()
  )

  /**
   * Both arguments refer to operation variables by name, so an operation using this selection must
   * declare fields and flowKey for them to resolve.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpNonRegisteredGuestToRegisteredGuest", SignupFlowResult.type)
      .arguments(listOf(
        CompiledArgument.Builder(MutationArguments.ngpNonRegisteredGuestToRegisteredGuestFields).value(CompiledVariable("fields")).build(),
        CompiledArgument.Builder(MutationArguments.ngpNonRegisteredGuestToRegisteredGuestFlowKey).value(CompiledVariable("flowKey")).build()
      ))
      .selections(signupFlowSelections)
      .build()
  )
}
