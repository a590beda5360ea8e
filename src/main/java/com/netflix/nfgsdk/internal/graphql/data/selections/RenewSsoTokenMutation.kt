/*
 * Selection tree for the renewSSOToken mutation, whose one argument is taken from the ssoToken
 * variable. The result type is resolved by __typename. SSOTokenRenewed carries a non-null new
 * ssoToken, and SSOTokenNotRenewed carries an optional reason. A caller therefore reads whichever
 * of the two fragments matches the returned type.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardService
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object RenewSsoTokenMutation {
  private val sSOTokenRenewedSelections1 = listOf(
      CompiledField.Builder("ssoToken", GraphQLString.type.notNull()).build()
  )

  private val sSOTokenNotRenewedSelections1 = listOf(
      CompiledField.Builder("reason", GameSdkType.Companion.type()).build()
  )

  /**
   * __typename is selected beside both fragments because it is the only field that tells which
   * branch the server returned. Without it, neither ssoToken nor reason could be tied to its type.
   */
  private val renewSSOTokenSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("SSOTokenRenewed", listOf("SSOTokenRenewed")).selections(sSOTokenRenewedSelections1).build(),
      CompiledFragment.Builder("SSOTokenNotRenewed", listOf("SSOTokenNotRenewed")).selections(sSOTokenNotRenewedSelections1).build()
  )

  /**
   * Exposed to Java as a static getter named set. The argument name object comes from
   * Mutation.Companion, and the value is bound to the ssoToken variable.
   */
  @JvmStatic
  @get:JvmName("set")
  val query: List<CompiledSelection> = listOf(
      CompiledField.Builder("renewSSOToken", LeaderboardService.diff()).arguments(listOf(
              CompiledArgument.Builder(Mutation.Companion.renewSsoTokenArgument()).value(CompiledVariable("ssoToken")).build()
          )).selections(renewSSOTokenSelections).build()
  )
}
