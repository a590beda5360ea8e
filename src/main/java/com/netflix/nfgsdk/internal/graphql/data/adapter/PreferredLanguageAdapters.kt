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
import com.netflix.nfgsdk.internal.graphql.data.invoke.InvalidError
import com.netflix.nfgsdk.internal.graphql.data.invoke.PreferredLanguageSuccess
import com.netflix.nfgsdk.internal.graphql.data.invoke.SaveError
import com.netflix.nfgsdk.internal.graphql.data.invoke.SavePreferredLanguageData
import com.netflix.nfgsdk.internal.graphql.data.invoke.SavePreferredLanguageResult
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Adapters for the savePreferredLanguage mutation response, whose result is one of several typed
 * outcomes.
 */
object PreferredLanguageAdapters {
  object SavePreferredLanguageDataAdapter:
      Adapter<SavePreferredLanguageData> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpPlayer_savePreferredLanguage"
    )

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters):
        SavePreferredLanguageData {
      var ngpPlayer_savePreferredLanguage: SavePreferredLanguageResult? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The result is read buffered (obj(true)) because the result adapter rewinds once for
          // each type that matches.
          0 -> ngpPlayer_savePreferredLanguage =
            SavePreferredLanguageResultAdapter.obj(true).nullable().fromJson(reader, context)
          else -> break
        }
      }
      return SavePreferredLanguageData(
        ngpPlayer_savePreferredLanguage = ngpPlayer_savePreferredLanguage
      )
    }

    override fun toJson(
        writer: JsonWriter,
        context: CustomScalarAdapters,
        value: SavePreferredLanguageData
    ) {
      writer.name("ngpPlayer_savePreferredLanguage")
      // A null result is written as JSON null through the nullable wrapper.
      SavePreferredLanguageResultAdapter.obj(true).nullable().toJson(
        writer,
        context,
        value.ngpPlayer_savePreferredLanguage
      )
    }
  }

  object SavePreferredLanguageResultAdapter:
      Adapter<SavePreferredLanguageResult> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename first, then rewinds and parses the same object once for each type whose
     * possibleTypes match it.
     */
    override fun fromJson(
        reader: JsonReader,
        context: CustomScalarAdapters
    ): SavePreferredLanguageResult {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, context)
          else -> break
        }
      }

      // A result without __typename stops here with IllegalStateException, before any type is
      // checked.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var success: PreferredLanguageSuccess? = null
      // Each check names a single type, so at most one of success, invalidError and saveError is
      // set. For any other typename all three stay null.
      if (possibleTypes("NGPPlayer_SavePreferredLanguageSuccess").evaluate(
        context.falseVariables,
        __typename,
        context.deferredFragmentIdentifiers,
        null
      )) {
        // The typename loop has already consumed the object, so the reader must go back to its
        // start before reading the type's fields.
        reader.rewind()
        success = PreferredLanguageSuccessAdapter.fromJson(reader, context)
      }

      var invalidError: InvalidError? = null
      if (possibleTypes("NGPPlayer_PreferredLanguageInvalidError").evaluate(
        context.falseVariables,
        __typename,
        context.deferredFragmentIdentifiers,
        null
      )) {
        reader.rewind()
        invalidError = InvalidErrorAdapter.fromJson(reader, context)
      }

      var saveError: SaveError? = null
      if (possibleTypes("NGPPlayer_SavePreferredLanguageError").evaluate(
        context.falseVariables,
        __typename,
        context.deferredFragmentIdentifiers,
        null
      )) {
        reader.rewind()
        saveError = SaveErrorAdapter.fromJson(reader, context)
      }


      return SavePreferredLanguageResult(
        typename = __typename,
        success = success,
        invalidError = invalidError,
        saveError = saveError
      )
    }

    override fun toJson(
        writer: JsonWriter,
        context: CustomScalarAdapters,
        value: SavePreferredLanguageResult
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, context, value.typename)
      // Only the branch that was parsed is written. Its fields follow __typename flat in the same
      // object.
      if (value.success != null) {
        PreferredLanguageSuccessAdapter.toJson(writer, context, value.success)
      }
      if (value.invalidError != null) {
        InvalidErrorAdapter.toJson(writer, context, value.invalidError)
      }
      if (value.saveError != null) {
        SaveErrorAdapter.toJson(writer, context, value.saveError)
      }
    }
  }

  object InvalidErrorAdapter : Adapter<InvalidError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): InvalidError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // description may be absent or null; no missing-field check is made.
          0 -> description = NullableStringAdapter.fromJson(reader, context)
          else -> break
        }
      }

      return InvalidError(description)
    }

    override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: InvalidError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, context, value.description)
    }
  }

  object SaveErrorAdapter : Adapter<SaveError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun toJson(writer: JsonWriter, context: CustomScalarAdapters, value: SaveError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, context, value.description)
    }

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters): SaveError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description =
            NullableStringAdapter.fromJson(reader, context)
          else -> break
        }
      }

      return SaveError(
        description = description
      )
    }
  }

  object PreferredLanguageSuccessAdapter:
      Adapter<PreferredLanguageSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "preferredLanguageForGame"
    )

    override fun fromJson(reader: JsonReader, context: CustomScalarAdapters):
        PreferredLanguageSuccess {
      var preferredLanguageForGame: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, context)
          else -> break
        }
      }

      // preferredLanguageForGame is required: missingField throws when it is absent.
      if (preferredLanguageForGame == null) {
        missingField(reader, "preferredLanguageForGame")
      }

      return PreferredLanguageSuccess(
        preferredLanguageForGame = preferredLanguageForGame
      )
    }

    override fun toJson(
        writer: JsonWriter,
        context: CustomScalarAdapters,
        value: PreferredLanguageSuccess
    ) {
      writer.name("preferredLanguageForGame")
      StringAdapter.toJson(writer, context, value.preferredLanguageForGame)
    }
  }
}
