package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResult.StatValueNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResult.StatValueSuccess
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResult.UnknownStatDefinitionError


/**
 * JSON adapters for StatResult and its three fragments. Fragment fields are written into the same
 * object as __typename, not under a nested key.
 */
object StatResultAdapters {
  object StatResultAdapter : Adapter<StatResult> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * __typename is required. Each fragment whose type check passes is read, and the others stay
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult {
      var __typename: String? = null

      // Only result 0 stores a value; any other result leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the loop never set __typename, before
      // any fragment check runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // The three checks are separate ifs, not else-if, so every check runs whatever the earlier
      // ones matched, and reader.rewind() precedes each fragment read.
      var statValueSuccess: StatValueSuccess? = null
      if (
        possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null
        )
      ) {
        reader.rewind()
        statValueSuccess = StatValueSuccessAdapter.read(reader, customScalarAdapters)
      }

      var unknownStatDefinitionError: UnknownStatDefinitionError? = null
      if (
        possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null
        )
      ) {
        reader.rewind()
        unknownStatDefinitionError =
          UnknownStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
      }

      var statValueNotFoundError: StatValueNotFoundError? = null
      if (
        possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null
        )
      ) {
        reader.rewind()
        statValueNotFoundError = StatValueNotFoundErrorAdapter.read(reader, customScalarAdapters)
      }
      return StatResult(__typename,
        statValueSuccess,
        unknownStatDefinitionError,
        statValueNotFoundError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    /**
     * __typename goes first, then only the non-null fragments, in the same order fromJson tests
     * them.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      if (value.statValueSuccess != null) {
        StatValueSuccessAdapter.write(writer, customScalarAdapters, value.statValueSuccess)
      }
      if (value.unknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.write(writer, customScalarAdapters,
          value.unknownStatDefinitionError)
      }
      if (value.statValueNotFoundError != null) {
        StatValueNotFoundErrorAdapter.write(writer, customScalarAdapters,
          value.statValueNotFoundError)
      }
    }
  }

  object StatValueSuccessAdapter : Adapter<StatValueSuccess> {
    /**
     * The when branches below follow this list: 0 is statDefinitionName and 1 is
     * aggregatedStatValueAsInt. Reordering the list without the branches swaps the fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "aggregatedStatValueAsInt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValueAsInt: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Both fields are required. Each one still null after the loop is passed to missingField with its
      // JSON name.
      if (statDefinitionName == null) {
        missingField(reader, "statDefinitionName")
      }

      if (aggregatedStatValueAsInt == null) {
        missingField(reader, "aggregatedStatValueAsInt")
      }

      return StatValueSuccess(
        statDefinitionName,
        aggregatedStatValueAsInt=aggregatedStatValueAsInt,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValueSuccess) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    /**
     * Fields are written in RESPONSE_NAMES order.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValueSuccess) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("aggregatedStatValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
  }

  /**
   * Reads only __typename; if it is missing, missingField receives that name.
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<UnknownStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnknownStatDefinitionError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return UnknownStatDefinitionError(
        __typename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnknownStatDefinitionError) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnknownStatDefinitionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  /**
   * Reads only __typename; if it is missing, missingField receives that name.
   */
  object StatValueNotFoundErrorAdapter : Adapter<StatValueNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatValueNotFoundError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return StatValueNotFoundError(
        __typename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValueNotFoundError) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValueNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
  }
}
