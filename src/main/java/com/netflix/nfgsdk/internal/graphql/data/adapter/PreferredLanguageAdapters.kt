/*
 * Converts the JSON payload of the save-preferred-language mutation to and from its Kotlin model.
 * SavePreferredLanguageDataAdapter reads the single top-level field and hands its object to
 * SavePreferredLanguageResultAdapter. That adapter reads __typename first, then rewinds and passes
 * the same object to whichever of the three member adapters the type selects. Each member adapter
 * reads one string field, and only PreferredLanguageSuccessAdapter requires it. Writing mirrors
 * reading: __typename and the fields of every non-null member go into one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Holds stateless singleton adapters whose only fields are fixed name lists, so one instance
 * serves every call.
 */
object PreferredLanguageAdapters {
  object SavePreferredLanguageDataAdapter:
      Adapter<Data> {
    /**
     * selectName returns a name's index in this list, so branch 0 in fromJson matches
     * ngpPlayer_savePreferredLanguage; any other result ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpPlayer_savePreferredLanguage"
    )

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters):
        Data {
      // Stays null when the field is absent or JSON null, and Data is then built with null.
      var ngpPlayer_savePreferredLanguage: NgpPlayer_savePreferredLanguage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens the nested object and buffers it so the result adapter can rewind it,
          // and nullable() maps a JSON null to a Kotlin null without calling the inner adapter.
          0 -> ngpPlayer_savePreferredLanguage =
            SavePreferredLanguageResultAdapter.obj(true).nullable().fromJson(reader, context)
          else -> break
        }
      }
      return Data(
        ngpPlayer_savePreferredLanguage = ngpPlayer_savePreferredLanguage
      )
    }

    override fun toJson(
        writer: JsonWriter,
        context: CustomScalarAdapters,
        value: Data
    ) {
      // Only the field name and value are written; the caller must already have begun the
      // enclosing object.
      writer.name("ngpPlayer_savePreferredLanguage")
      SavePreferredLanguageResultAdapter.obj(true).nullable().toJson(
        writer,
        context,
        value.ngpPlayer_savePreferredLanguage
      )
    }
  }

  object SavePreferredLanguageResultAdapter:
      Adapter<NgpPlayer_savePreferredLanguage> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
        reader: JsonReader,
        context: CustomScalarAdapters
    ): NgpPlayer_savePreferredLanguage {
      var __typename: String? = null

      // Reading __typename first is what decides which member adapters run below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, context)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException before any member is parsed, unlike the
      // missingField call the success adapter uses.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onNGPPlayer_SavePreferredLanguageSuccess: OnNGPPlayer_SavePreferredLanguageSuccess? = null
      // Each check names a single type, so at most one of onNGPPlayer_SavePreferredLanguageSuccess, onNGPPlayer_PreferredLanguageInvalidError and onNGPPlayer_SavePreferredLanguageError is
      // set. For any other __typename all three stay null.
      if (possibleTypes("NGPPlayer_SavePreferredLanguageSuccess").evaluate(
        context.falseVariables,
        __typename,
        context.deferredFragmentIdentifiers,
        null
      )) {
        // The __typename loop has already consumed the object, so the reader must go back to its
        // start before reading the type's fields.
        reader.rewind()
        onNGPPlayer_SavePreferredLanguageSuccess = PreferredLanguageSuccessAdapter.fromJson(reader, context)
      }

      var onNGPPlayer_PreferredLanguageInvalidError: OnNGPPlayer_PreferredLanguageInvalidError? = null
      // For example, __typename NGPPlayer_PreferredLanguageInvalidError matches only here, so the
      // result holds a description and both other members are null.
      if (possibleTypes("NGPPlayer_PreferredLanguageInvalidError").evaluate(
        context.falseVariables,
        __typename,
        context.deferredFragmentIdentifiers,
        null
      )) {
        reader.rewind()
        onNGPPlayer_PreferredLanguageInvalidError = InvalidErrorAdapter.fromJson(reader, context)
      }

      var onNGPPlayer_SavePreferredLanguageError: OnNGPPlayer_SavePreferredLanguageError? = null
      if (possibleTypes("NGPPlayer_SavePreferredLanguageError").evaluate(
        context.falseVariables,
        __typename,
        context.deferredFragmentIdentifiers,
        null
      )) {
        reader.rewind()
        onNGPPlayer_SavePreferredLanguageError = SaveErrorAdapter.fromJson(reader, context)
      }


      // An unrecognised __typename such as Foo still returns normally, carrying only the type
      // name.
      return NgpPlayer_savePreferredLanguage(
        __typename = __typename,
        onNGPPlayer_SavePreferredLanguageSuccess = onNGPPlayer_SavePreferredLanguageSuccess,
        onNGPPlayer_PreferredLanguageInvalidError = onNGPPlayer_PreferredLanguageInvalidError,
        onNGPPlayer_SavePreferredLanguageError = onNGPPlayer_SavePreferredLanguageError
      )
    }

    override fun toJson(
        writer: JsonWriter,
        context: CustomScalarAdapters,
        value: NgpPlayer_savePreferredLanguage
    ) {
      // __typename is written first, and each non-null member then adds its fields to the same
      // object, since the member adapters write names without opening objects of their own.
      writer.name("__typename")
      StringAdapter.toJson(writer, context, value.__typename)
      // With only the invalid-error member set, the output is for example __typename followed by
      // description.
      if (value.onNGPPlayer_SavePreferredLanguageSuccess != null) {
        PreferredLanguageSuccessAdapter.toJson(writer, context, value.onNGPPlayer_SavePreferredLanguageSuccess)
      }
      if (value.onNGPPlayer_PreferredLanguageInvalidError != null) {
        InvalidErrorAdapter.toJson(writer, context, value.onNGPPlayer_PreferredLanguageInvalidError)
      }
      if (value.onNGPPlayer_SavePreferredLanguageError != null) {
        SaveErrorAdapter.toJson(writer, context, value.onNGPPlayer_SavePreferredLanguageError)
      }
    }
  }

  /**
   * Its field is optional: an absent or null description gives null and never fails the read.
   */
  object InvalidErrorAdapter : Adapter<OnNGPPlayer_PreferredLanguageInvalidError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): OnNGPPlayer_PreferredLanguageInvalidError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, context)
          else -> break
        }
      }

      return OnNGPPlayer_PreferredLanguageInvalidError(description)
    }

    override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: OnNGPPlayer_PreferredLanguageInvalidError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, context, value.description)
    }
  }

  /**
   * Reads and writes the same shape as InvalidErrorAdapter; the order of its two methods has no
   * effect.
   */
  object SaveErrorAdapter : Adapter<OnNGPPlayer_SavePreferredLanguageError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: OnNGPPlayer_SavePreferredLanguageError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, context, value.description)
    }

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): OnNGPPlayer_SavePreferredLanguageError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description =
            NullableStringAdapter.fromJson(reader, context)
          else -> break
        }
      }

      return OnNGPPlayer_SavePreferredLanguageError(
        description = description
      )
    }
  }

  /**
   * Unlike the two error adapters, this one fails the read when its field is missing.
   */
  object PreferredLanguageSuccessAdapter:
      Adapter<OnNGPPlayer_SavePreferredLanguageSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "preferredLanguageForGame"
    )

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters):
        OnNGPPlayer_SavePreferredLanguageSuccess {
      var preferredLanguageForGame: String? = null

      // The loop exits on the first selectName result other than 0, leaving
      // preferredLanguageForGame null if the field never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, context)
          else -> break
        }
      }

      if (preferredLanguageForGame == null) {
        // missingField never returns, so preferredLanguageForGame is known to be non-null at the
        // constructor below.
        missingField(reader, "preferredLanguageForGame")
      }

      return OnNGPPlayer_SavePreferredLanguageSuccess(
        preferredLanguageForGame = preferredLanguageForGame
      )
    }

    override fun toJson(
        writer: JsonWriter,
        context: CustomScalarAdapters,
        value: OnNGPPlayer_SavePreferredLanguageSuccess
    ) {
      writer.name("preferredLanguageForGame")
      StringAdapter.toJson(writer, context, value.preferredLanguageForGame)
    }
  }
}
