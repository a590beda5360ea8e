/*
 * Converts the JSON response of the reset-preferred-language mutation into Data objects and back,
 * using Apollo's Adapter interface. Reading starts at the data adapter, which hands the single
 * root field to the result adapter. The result adapter reads __typename first, then rewinds the
 * same reader so the success or error adapter can read that object again for its own fields.
 * Writing follows the same order: the root field name, then __typename, then the flat fields of
 * whichever typed sub-object is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageError
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.NgpPlayer_resetPreferredLanguage
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageSuccess

object ResetPreferredLanguageResponseAdapter {
  
  object ResetPreferredLanguageDataAdapter : Adapter<Data> {
    private val responseNames: List<String> = listOf("ngpPlayer_resetPreferredLanguage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      return readData(reader, customScalarAdapters)
    }

    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var _resetPreferredLanguage: NgpPlayer_resetPreferredLanguage? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(true) buffers the nested object so that the reader handed to the result adapter
          // can be rewound, and nullable() maps a JSON null to a null field. Any selectName result
          // other than 0 ends the loop, so a missing root key also leaves the field null.
          0 -> _resetPreferredLanguage = ResetPreferredLanguageResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as NgpPlayer_resetPreferredLanguage?
          else -> break
        }
      }
      // Data is built even when the root field stayed null.
      return Data(
        _resetPreferredLanguage,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writeData(writer, customScalarAdapters, value as Data)
    }

    fun writeData(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data,
    ) {
      writer.name("ngpPlayer_resetPreferredLanguage")
      // The name is always written, and a null result becomes a JSON null value.
      ResetPreferredLanguageResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer_resetPreferredLanguage)
    }
  }

  /**
   * This should mirror the json keys defined in the `NgpPlayer_resetPreferredLanguage` type
   */
  object ResetPreferredLanguageResultAdapter : Adapter<NgpPlayer_resetPreferredLanguage> {
    /**
     * Only __typename is matched on this first pass; the other keys of the object are left for the
     * typed adapters after the rewind.
     */
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer_resetPreferredLanguage {
      return readData(reader, customScalarAdapters)
    }

    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer_resetPreferredLanguage {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          else -> break
        }
      }

      // A result object without __typename cannot be routed to a typed adapter, so reading stops
      // with an exception here.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var __onResetPreferredLanguageSuccess: OnNGPPlayer_ResetPreferredLanguageSuccess? = null
      
      // The check is true when the typename is in the listed set. For example, with __typename
      // "NGPPlayer_ResetPreferredLanguageError" this branch is skipped and only the error branch
      // reads. With any other typename, both typed fields stay null and only the typename is kept.
      if (possibleTypes("NGPPlayer_ResetPreferredLanguageSuccess").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The key loop above has already moved the reader past __typename, so the reader goes back
        // to the start of the object before the success adapter scans it for
        // preferredLanguageForGame.
        reader.rewind()
        __onResetPreferredLanguageSuccess = ResetPreferredLanguageSuccessAdapter.readData(reader, customScalarAdapters)
      }

      var __onResetPreferredLanguageError: OnNGPPlayer_ResetPreferredLanguageError? = null
      
      if (possibleTypes("NGPPlayer_ResetPreferredLanguageError").evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // This is a second, independent rewind, so the error adapter also starts at the beginning
        // of the object whether or not the success branch ran.
        reader.rewind()
        __onResetPreferredLanguageError = ResetPreferredLanguageErrorAdapter.readData(reader, customScalarAdapters)
      }

      return NgpPlayer_resetPreferredLanguage(
        __typename = _typename,
        onNGPPlayer_ResetPreferredLanguageSuccess = __onResetPreferredLanguageSuccess,
        onNGPPlayer_ResetPreferredLanguageError = __onResetPreferredLanguageError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayer_resetPreferredLanguage) {
      writeData(writer, customScalarAdapters, value as NgpPlayer_resetPreferredLanguage)
    }

    fun writeData(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpPlayer_resetPreferredLanguage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The typed fields are written into the same JSON object as __typename, not nested under a
      // key. This matches the read path, where both typed adapters read from that one object.
      if (value.onNGPPlayer_ResetPreferredLanguageSuccess != null) {
        ResetPreferredLanguageSuccessAdapter.writeData(writer, customScalarAdapters, value.onNGPPlayer_ResetPreferredLanguageSuccess)
      }
      if (value.onNGPPlayer_ResetPreferredLanguageError != null) {
        ResetPreferredLanguageErrorAdapter.writeData(writer, customScalarAdapters, value.onNGPPlayer_ResetPreferredLanguageError)
      }
    }
  }

  /**
   * This should mirror the json keys defined in the `OnNGPPlayer_ResetPreferredLanguageSuccess` type
   */
  object ResetPreferredLanguageSuccessAdapter : Adapter<OnNGPPlayer_ResetPreferredLanguageSuccess> {
    private val responseNames: List<String> = listOf("preferredLanguageForGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayer_ResetPreferredLanguageSuccess {
      return readData(reader, customScalarAdapters)
    }

    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayer_ResetPreferredLanguageSuccess {
      var _preferredLanguageForGame: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // StringAdapter is the non-null string adapter, unlike the error's NullableStringAdapter
          // below, so this field is read as a plain string.
          0 -> _preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          else -> break
        }
      }

      // preferredLanguageForGame is required, unlike the error's description; a missing key is
      // passed to missingField before the object is built.
      if (_preferredLanguageForGame == null) {
          missingField(reader, "preferredLanguageForGame")
      }

      // This is reached only when the language value was read.
      return OnNGPPlayer_ResetPreferredLanguageSuccess(
        preferredLanguageForGame = _preferredLanguageForGame
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPlayer_ResetPreferredLanguageSuccess) {
      writeData(writer, customScalarAdapters, value as OnNGPPlayer_ResetPreferredLanguageSuccess)
    }

    fun writeData(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPPlayer_ResetPreferredLanguageSuccess,
    ) {
      // The field is written as a plain string with no null handling, because the success type
      // carries it as required.
      writer.name("preferredLanguageForGame")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.preferredLanguageForGame
      )
    }
  }

  /**
   * This should mirror the json keys defined in the `OnNGPPlayer_ResetPreferredLanguageError` type
   */
  object ResetPreferredLanguageErrorAdapter : Adapter<OnNGPPlayer_ResetPreferredLanguageError> {
    private val responseNames: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayer_ResetPreferredLanguageError {
      return readData(reader, customScalarAdapters)
    }

    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPlayer_ResetPreferredLanguageError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // A JSON null or a missing description key both leave the description null. There is no
          // required-field check, so an error object without a description still builds.
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
          else -> break
        }
      }

      return OnNGPPlayer_ResetPreferredLanguageError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPlayer_ResetPreferredLanguageError) {
      writeData(writer, customScalarAdapters, value as OnNGPPlayer_ResetPreferredLanguageError)
    }

    fun writeData(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPPlayer_ResetPreferredLanguageError,
    ) {
      writer.name("description")
      // A null description is written out as a JSON null value rather than being omitted.
      NullableStringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.description
      )
    }
  }
}
