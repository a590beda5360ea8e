/*
 * Declares the selections for ngpInGameConfig, a non-null field that returns only
 * overriddenInGameConfig. Its single argument is a CompiledVariable bound to params, so the value
 * comes from the operation's variables when it runs and is not fixed here.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidAuthenticator
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.JsonAnyEncoding

object InGameConfigQuery {
  private val ngpInGameConfigSelections1 = listOf(
      CompiledField.Builder("overriddenInGameConfig", JsonAnyEncoding.encoding).build()
  )

  @JvmStatic
  @get:JvmName("putMetric")
  val query: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpInGameConfig", AndroidAuthenticator.type.notNull()).arguments(listOf(
              CompiledArgument.Builder(Query.customContext()).value(CompiledVariable("params")).build()
          )).selections(ngpInGameConfigSelections1).build()
  )
}
