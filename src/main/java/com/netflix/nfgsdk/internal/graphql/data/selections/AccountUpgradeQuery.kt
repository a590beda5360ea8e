/*
 * Describes the selection tree for the ngpAccountUpgrade field. That field takes the argument
 * ngpAccountUpgradeOptions, bound to the variable options. Under it the tree selects __typename
 * and, when the result is an NGPSignupFlowState, the fields from SignupFlowStateSelections.root.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AccountUpgradeResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.RootType

object AccountUpgradeQuery {
  /**
   * Declared before selections because object properties initialize top to bottom, and selections
   * reads this list.
   */
  private val signupFlowState: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
          .selections(SignupFlowStateSelections.root).build()
  )

  /**
   * The single root field, whose argument value comes from the options variable at execution time.
   */
  private val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpAccountUpgrade",
          AccountUpgradeResult.Companion.type)
          .arguments(listOf(
              CompiledArgument.Builder(RootType.Companion.ngpAccountUpgradeOptions)
                  .value(CompiledVariable("options")).build()
          ))
          .selections(signupFlowState)
          .build()
  )

  @JvmStatic
  val root: List<CompiledSelection>
    get() = selections
}
