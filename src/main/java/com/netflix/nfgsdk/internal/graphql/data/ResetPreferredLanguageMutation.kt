/*
 * Resets the player's preferred language for the game through a GraphQL mutation that takes no
 * variables. The reply names its concrete type in __typename and carries either a success with the
 * resulting preferredLanguageForGame or an error with an optional description. Each of these is a
 * nullable branch of NgpPlayer_resetPreferredLanguage. These are plain classes whose equals,
 * hashCode and toString are written out field by field, as data classes would provide. The
 * mutation itself has no fields, so every instance equals every other.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResetPreferredLanguageResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ResetPreferredLanguage

public class ResetPreferredLanguageMutation() : Mutation<ResetPreferredLanguageMutation.Data> {
  override fun id(): String = "0a0d2b7a-3b96-4a47-8135-1f1782496ad2"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "ResetPreferredLanguage"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // This mutation has no variables.
  }

  /**
   * Parses the response into Data through ResetPreferredLanguageDataAdapter; rootField() below
   * supplies the matching field tree, rooted at the Mutation type.
   */
  override fun adapter(): Adapter<Data> = ResetPreferredLanguageResponseAdapter.ResetPreferredLanguageDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(ResetPreferredLanguage.rootFields)
      .build()

  /**
   * Equality depends on the exact runtime class alone, because the mutation holds no state; null
   * or any other class gives false.
   */
  override fun equals(other: Any?): Boolean =
    other != null && other.javaClass == ResetPreferredLanguageMutation::class.java

  /**
   * Every instance shares the class hash, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = ResetPreferredLanguageMutation::class.hashCode()

  /**
   * ngpPlayer_resetPreferredLanguage is nullable, so Data can also represent a reply in which that
   * field is null.
   */
  public class Data(
    public val ngpPlayer_resetPreferredLanguage: NgpPlayer_resetPreferredLanguage?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpPlayer_resetPreferredLanguage != other.ngpPlayer_resetPreferredLanguage) return false

      return true
    }

    override fun hashCode(): Int {
      var result = ngpPlayer_resetPreferredLanguage?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
      "Data(ngpPlayer_resetPreferredLanguage=$ngpPlayer_resetPreferredLanguage)"
  }

  /**
   * Both branch fields are nullable, so a reply of either concrete type, as named by __typename,
   * fits this one class.
   */
  public class NgpPlayer_resetPreferredLanguage(
    public val __typename: String,
    public val onNGPPlayer_ResetPreferredLanguageSuccess:
        OnNGPPlayer_ResetPreferredLanguageSuccess?,
    public val onNGPPlayer_ResetPreferredLanguageError: OnNGPPlayer_ResetPreferredLanguageError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpPlayer_resetPreferredLanguage) return false
      if (__typename != other.__typename) return false
      if (onNGPPlayer_ResetPreferredLanguageSuccess !=
          other.onNGPPlayer_ResetPreferredLanguageSuccess) return false
      if (onNGPPlayer_ResetPreferredLanguageError !=
          other.onNGPPlayer_ResetPreferredLanguageError) return false

      return true
    }

    /**
     * Combines the three fields with the factor 31, counting null as 0. For example, with both
     * branches null and a __typename hash of h, the result is 31 * (31 * h) = 961 * h.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPPlayer_ResetPreferredLanguageSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPPlayer_ResetPreferredLanguageError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "NgpPlayer_resetPreferredLanguage(__typename=$__typename, onNGPPlayer_ResetPreferredLanguageSuccess=$onNGPPlayer_ResetPreferredLanguageSuccess, onNGPPlayer_ResetPreferredLanguageError=$onNGPPlayer_ResetPreferredLanguageError)"
  }

  public class OnNGPPlayer_ResetPreferredLanguageSuccess(
    public val preferredLanguageForGame: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer_ResetPreferredLanguageSuccess) return false
      if (preferredLanguageForGame != other.preferredLanguageForGame) return false

      return true
    }

    override fun hashCode(): Int {
      var result = preferredLanguageForGame.hashCode()
      return result
    }

    override fun toString(): String =
      "OnNGPPlayer_ResetPreferredLanguageSuccess(preferredLanguageForGame=$preferredLanguageForGame)"
  }

  /**
   * description is nullable, so an error reply may arrive without any text.
   */
  public class OnNGPPlayer_ResetPreferredLanguageError(
    public val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer_ResetPreferredLanguageError) return false
      if (description != other.description) return false

      return true
    }

    override fun hashCode(): Int {
      var result = description?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
      "OnNGPPlayer_ResetPreferredLanguageError(description=$description)"
  }

  public companion object {
    /**
     * The document asks for preferredLanguageForGame only on the success type and for description
     * only on the error type.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation ResetPreferredLanguage { ngpPlayer_resetPreferredLanguage { __typename ... on NGPPlayer_ResetPreferredLanguageSuccess { preferredLanguageForGame } ... on NGPPlayer_ResetPreferredLanguageError { description } } }"
  }
}
