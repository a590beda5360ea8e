/*
 * Describes the ngpPlayer_savePreferredLanguage mutation field, which is sent with a
 * preferredLanguage variable, and the three outcomes its response can take. The response's
 * __typename decides which fragment applies: success, invalid-language or save-error. Success
 * yields the stored language for the game, and both error outcomes yield a description.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerSavePreferredLanguageOutcome

/**
 * Compiled selections of the ngpPlayer_savePreferredLanguage field.
 */
object SavePreferredLanguage {
  /**
   * The success outcome carries a non-null language string.
   */
  private val gameLanguageFields: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("preferredLanguageForGame",
              GraphQLString.type.notNull()).build())
  /**
   * This list and saveErrorFields have the same shape, a nullable description, but each is
   * attached to its own fragment.
   */
  private val invalidLanguageFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("description", GraphQLString.type).build())
  /**
   * Because it is a separate list, editing the save-error selection leaves the invalid-language
   * fragment untouched.
   */
  private val saveErrorFields: List<CompiledSelection> =
      listOf(CompiledField.Builder("description", GraphQLString.type).build())
  /**
   * Lists the three fragments after __typename. A response fills fields only for the fragment
   * whose type condition matches its concrete type.
   */
  private val payloadFields: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("NGPPlayer_SavePreferredLanguageSuccess",
              listOf("NGPPlayer_SavePreferredLanguageSuccess")).selections(gameLanguageFields).build(),
          CompiledFragment.Builder("NGPPlayer_PreferredLanguageInvalidError",
              listOf("NGPPlayer_PreferredLanguageInvalidError")).selections(invalidLanguageFields).build(),
          CompiledFragment.Builder("NGPPlayer_SavePreferredLanguageError",
              listOf("NGPPlayer_SavePreferredLanguageError")).selections(saveErrorFields).build())
  /**
   * The preferredLanguage argument is bound to the operation variable of the same name, so the
   * language to save is supplied per call and never fixed in the selection.
   */
  @JvmStatic
  val rootFields: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("ngpPlayer_savePreferredLanguage",
              NgpPlayerSavePreferredLanguageOutcome.type)
              .arguments(listOf(
                  CompiledArgument.Builder(Mutation.preferredLanguageArg).value(CompiledVariable("preferredLanguage")).build()))
              .selections(payloadFields)
              .build())
}
