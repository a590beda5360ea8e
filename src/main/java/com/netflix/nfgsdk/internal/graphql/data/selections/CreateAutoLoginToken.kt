/*
 * Describes, as Apollo compiled selections, the createAutoLoginToken mutation field, which returns
 * one non-null string and takes a single scope argument.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

/**
 * Compiled selections of the createAutoLoginToken field.
 */
object CreateAutoLoginToken {
  /**
   * The scope argument has no literal value: CompiledVariable binds it to the operation's
   * tokenScope variable, so the value is supplied per call. JvmStatic gives Java callers a static
   * getter for the list.
   */
  @JvmStatic
  val rootFields: List<CompiledSelection> =
      listOf(CompiledField.Builder(
          "createAutoLoginToken", GraphQLString.type.notNull())
          .arguments(listOf(CompiledArgument.Builder(Mutation.scopeArg).value(CompiledVariable("tokenScope")).build()))
          .build())
}
