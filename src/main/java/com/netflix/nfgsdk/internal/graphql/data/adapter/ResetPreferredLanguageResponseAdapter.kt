package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.model.ResetPreferredLanguageData
import com.netflix.nfgsdk.internal.graphql.data.model.ResetPreferredLanguageError
import com.netflix.nfgsdk.internal.graphql.data.model.ResetPreferredLanguageResult
import com.netflix.nfgsdk.internal.graphql.data.model.ResetPreferredLanguageSuccess
import t2.f_2
import t2.g_2

object ResetPreferredLanguageResponseAdapter {
  
  object ResetPreferredLanguageDataAdapter : a_2 {
    private val responseNames: List<String> = listOf("ngpPlayer_resetPreferredLanguage")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): Any {
      return readData(reader, customScalarAdapters)
    }

    fun readData(reader: f_2, customScalarAdapters: x_2): ResetPreferredLanguageData {
      // Stays null if the key never appears, and the data object is still built.
      var _resetPreferredLanguage: ResetPreferredLanguageResult? = null
      while (true) {
        // Only index 0 assigns a value; any other result of l0 ends the loop, so the last value
        // read for the key wins.
        when (reader.l0(responseNames)) {
          0 -> _resetPreferredLanguage = b_2.b(b_2.c(ResetPreferredLanguageResultAdapter, true)).fromJson(reader, customScalarAdapters) as ResetPreferredLanguageResult?
          else -> break
        }
      }
      return ResetPreferredLanguageData(
        _resetPreferredLanguage,
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Any) {
      writeData(writer, customScalarAdapters, value as ResetPreferredLanguageData)
    }

    fun writeData(
      writer: g_2,
      customScalarAdapters: x_2,
      value: ResetPreferredLanguageData,
    ) {
      // The key must match responseNames so that readData can read back what this writes.
      writer.name("ngpPlayer_resetPreferredLanguage")
      b_2.b(b_2.c(ResetPreferredLanguageResultAdapter, true)).toJson(writer, customScalarAdapters, value.resetPreferredLanguage)
    }
  }

  /**
   * This should mirror the json keys defined in the `ResetPreferredLanguageResult` type
   */
  object ResetPreferredLanguageResultAdapter : a_2 {
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): Any {
      return readData(reader, customScalarAdapters)
    }

    fun readData(reader: f_2, customScalarAdapters: x_2): ResetPreferredLanguageResult {
      var _typename: String? = null

      while (true) {
        when (reader.l0(responseNames)) {
          0 -> _typename = b_2.a.fromJson(reader, customScalarAdapters) as String?
          else -> break
        }
      }

      // A missing __typename throws, because it alone decides which of the two fragments below is
      // read; nothing is built without it.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var __onResetPreferredLanguageSuccess: ResetPreferredLanguageSuccess? = null
      
      // The success and error checks are independent: depending on the outcome of each, both
      // fragments, one, or neither may be set, so callers must not assume exactly one is present.
      if (l_2.b(
          l_2.e("NGPPlayer_ResetPreferredLanguageSuccess"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
        reader.i()
        __onResetPreferredLanguageSuccess = ResetPreferredLanguageSuccessAdapter.readData(reader, customScalarAdapters)
      }

      var __onResetPreferredLanguageError: ResetPreferredLanguageError? = null
      
      if (l_2.b(
          l_2.e("NGPPlayer_ResetPreferredLanguageError"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
        reader.i()
        __onResetPreferredLanguageError = ResetPreferredLanguageErrorAdapter.readData(reader, customScalarAdapters)
      }

      return ResetPreferredLanguageResult(
        __typename = _typename,
        onSuccess = __onResetPreferredLanguageSuccess,
        onError = __onResetPreferredLanguageError,
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Any) {
      writeData(writer, customScalarAdapters, value as ResetPreferredLanguageResult)
    }

    fun writeData(
      writer: g_2,
      customScalarAdapters: x_2,
      value: ResetPreferredLanguageResult,
    ) {
      // __typename is written first and always, since reading it back depends on it being present.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat beside __typename, matching how readData reads both
      // fragments from the same reader after the typename loop.
      if (value.onSuccess != null) {
        ResetPreferredLanguageSuccessAdapter.writeData(writer, customScalarAdapters, value.onSuccess)
      }
      if (value.onError != null) {
        ResetPreferredLanguageErrorAdapter.writeData(writer, customScalarAdapters, value.onError)
      }
    }
  }

  /**
   * This should mirror the json keys defined in the `ResetPreferredLanguageSuccess` type
   */
  object ResetPreferredLanguageSuccessAdapter : a_2 {
    private val responseNames: List<String> = listOf("preferredLanguageForGame")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): Any {
      return readData(reader, customScalarAdapters)
    }

    fun readData(reader: f_2, customScalarAdapters: x_2): ResetPreferredLanguageSuccess {
      var _preferredLanguageForGame: String? = null
      while (true) {
        when (reader.l0(responseNames)) {
          0 -> _preferredLanguageForGame = b_2.a.fromJson(reader, customScalarAdapters) as String?
          else -> break
        }
      }

      // preferredLanguageForGame is required, unlike the error's description; a missing key is
      // passed to f_2.a before the object is built.
      if (_preferredLanguageForGame == null) {
          com.apollographql.apollo.api.f_2.a(reader, "preferredLanguageForGame")
      }

      return ResetPreferredLanguageSuccess(
        preferredLanguageForGame = _preferredLanguageForGame
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Any) {
      writeData(writer, customScalarAdapters, value as ResetPreferredLanguageSuccess)
    }

    fun writeData(
      writer: g_2,
      customScalarAdapters: x_2,
      value: ResetPreferredLanguageSuccess,
    ) {
      writer.name("preferredLanguageForGame")
      b_2.a.toJson(
        writer,
        customScalarAdapters,
        value.preferredLanguageForGame
      )
    }
  }

  /**
   * This should mirror the json keys defined in the `ResetPreferredLanguageError` type
   */
  object ResetPreferredLanguageErrorAdapter : a_2 {
    private val responseNames: List<String> = listOf("description")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): Any {
      return readData(reader, customScalarAdapters)
    }

    fun readData(reader: f_2, customScalarAdapters: x_2): ResetPreferredLanguageError {
      // The description has no null check, so a response without it still yields an error object
      // with a null description.
      var _description: String? = null

      while (true) {
        when (reader.l0(responseNames)) {
          0 -> _description = b_2.i.fromJson(reader, customScalarAdapters) as String?
          else -> break
        }
      }

      return ResetPreferredLanguageError(
        description = _description
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Any) {
      writeData(writer, customScalarAdapters, value as ResetPreferredLanguageError)
    }

    fun writeData(
      writer: g_2,
      customScalarAdapters: x_2,
      value: ResetPreferredLanguageError,
    ) {
      writer.name("description")
      b_2.i.toJson(
        writer,
        customScalarAdapters,
        value.description
      )
    }
  }
}
