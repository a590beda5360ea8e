/*
 * Describes the ngpPlayer_resetPreferredLanguage field, which takes no arguments, and the two
 * outcomes its response can take. The response's __typename decides which fragment applies:
 * success yields the game's preferred language, and error yields a description.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ResetPreferredLanguageOutcome

/**
 * Compiled selections of the ngpPlayer_resetPreferredLanguage field.
 */
object ResetPreferredLanguage {
  /**
   * The success outcome carries a non-null language string.
   */
  private val languageFields: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("preferredLanguageForGame",
              GraphQLString.type.notNull()).build())
  /**
   * The description is nullable, so an error outcome may come back without text.
   */
  private val descriptionFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("description", GraphQLString.type).build())
  /**
   * For a given response, only the fragment whose type condition matches the returned __typename
   * supplies fields.
   */
  private val payloadFields: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("NGPPlayer_ResetPreferredLanguageSuccess",
              listOf("NGPPlayer_ResetPreferredLanguageSuccess")).selections(languageFields).build(),
          CompiledFragment.Builder("NGPPlayer_ResetPreferredLanguageError",
              listOf("NGPPlayer_ResetPreferredLanguageError")).selections(descriptionFields).build())
  /**
   * The outcome type is taken from a function call, unlike the sibling objects, which read a type
   * property.
   */
  @JvmStatic
  val rootFields: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("ngpPlayer_resetPreferredLanguage",
              NGPPlayer_ResetPreferredLanguageOutcome.type())
              .selections(payloadFields)
              .build())
}
