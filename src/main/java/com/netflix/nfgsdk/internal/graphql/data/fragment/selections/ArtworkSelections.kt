/*
 * Supplies the compiled selection for one artwork object, whose argument comes from an operation
 * variable and whose result carries an optional key and url.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType as Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.UnhandledErrorType as ArtworkHolder
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selections for the artwork field, requested with the games icon image parameters. */
object ArtworkSelections  {
  /**
   * Both key and url are nullable, so a response may omit either.
   */
  private val keyUrlFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("key", GraphQLString.type).build(),
      CompiledField.Builder("url", GraphQLString.type).build()
  )

  /**
   * The argument value is the variable imageParamsForGamesIcon, so any operation that includes
   * this selection must define it; the alias equals the field name, so the response key stays
   * artwork.
   */
  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("artwork", Artwork.Companion.type).alias("artwork").arguments(listOf(
          CompiledArgument.Builder(ArtworkHolder.Companion.params1).value(CompiledVariable("imageParamsForGamesIcon")).build()
      )).selections(keyUrlFields).build()
  )
}
