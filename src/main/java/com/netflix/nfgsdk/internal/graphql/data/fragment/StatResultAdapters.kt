/*
 * Reads and writes the stat outcome union. The top-level adapter picks out __typename, and for
 * each fragment whose type condition matches, it rewinds the reader and lets that fragment's
 * adapter read the same object again. The fragment adapters each loop over selectName and report
 * any required field that is still absent. On output the top-level adapter writes __typename and
 * then appends the fields of every non-null fragment to the same object, so none of the write
 * methods opens or closes an object.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome.OnNGPStat_StatValueSuccess
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError


/**
 * JSON adapters for AggregatedStatOutcome and its three fragments. Fragment fields are written into the same
 * object as __typename, not under a nested key.
 */
object StatResultAdapters {
  /**
   * Each type condition names a different single type, so a given __typename fills at most one
   * fragment, and an unrecognised typename leaves all three null.
   */
  object StatResultAdapter : Adapter<AggregatedStatOutcome> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with IllegalStateException from check, not through
      // missingField as it does in the fragment adapters.
      check(__typename != null) {
        "__typename was not found"
      }

      // The three checks are separate ifs, not else-if, so every check runs whatever the earlier
      // ones matched, and reader.rewind() precedes each fragment read.
      var onNGPStat_StatValueSuccess: OnNGPStat_StatValueSuccess? = null
      // Example: __typename "NGPStat_StatValueNotFoundError" makes this condition and the next one
      // false. Only the third block then rewinds and reads, and the outcome carries that fragment
      // with the other two null.
      if (
        possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null
        )
      ) {
        // The typename loop has already advanced the reader. Rewinding to the start of the object
        // lets the fragment adapter see every field, including any that came before __typename.
        reader.rewind()
        onNGPStat_StatValueSuccess = StatValueSuccessAdapter.read(reader, customScalarAdapters)
      }

      var onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError? = null
      if (
        possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null
        )
      ) {
        reader.rewind()
        onNGPStat_UnknownStatDefinitionError =
          UnknownStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
      }

      var onNGPStat_StatValueNotFoundError: OnNGPStat_StatValueNotFoundError? = null
      if (
        possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null
        )
      ) {
        reader.rewind()
        onNGPStat_StatValueNotFoundError = StatValueNotFoundErrorAdapter.read(reader, customScalarAdapters)
      }
      // The arguments are positional, so their order must match the AggregatedStatOutcome
      // constructor.
      return AggregatedStatOutcome(__typename,
        onNGPStat_StatValueSuccess,
        onNGPStat_UnknownStatDefinitionError,
        onNGPStat_StatValueNotFoundError,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    /**
     * Fragments are written in the same order they are checked on read, each directly after
     * __typename in the current object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPStat_StatValueSuccess != null) {
        StatValueSuccessAdapter.write(writer, customScalarAdapters, value.onNGPStat_StatValueSuccess)
      }
      if (value.onNGPStat_UnknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.write(writer, customScalarAdapters,
          value.onNGPStat_UnknownStatDefinitionError)
      }
      if (value.onNGPStat_StatValueNotFoundError != null) {
        StatValueNotFoundErrorAdapter.write(writer, customScalarAdapters,
          value.onNGPStat_StatValueNotFoundError)
      }
    }
  }

  /**
   * Reads the success fragment's two fields: selectName index 0 maps to statDefinitionName and
   * index 1 to aggregatedStatValueAsInt, matching the order in RESPONSE_NAMES.
   */
  object StatValueSuccessAdapter : Adapter<OnNGPStat_StatValueSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "aggregatedStatValueAsInt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPStat_StatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValueAsInt: Int? = null

      // The fields may arrive in either order; a repeated name overwrites the earlier value, and
      // any other selectName result ends the loop.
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

      // Reached only when both fields were found, because missingField does not return; the second
      // argument is passed by name.
      return OnNGPStat_StatValueSuccess(
        statDefinitionName,
        aggregatedStatValueAsInt=aggregatedStatValueAsInt,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPStat_StatValueSuccess) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    /**
     * Writes the two fields in a fixed order with no object boundaries, so the output goes into
     * whatever object the caller opened.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPStat_StatValueSuccess) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("aggregatedStatValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
  }

  /**
   * Reads only __typename; if it is missing, missingField receives that name.
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<OnNGPStat_UnknownStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same loop shape as the success adapter but with one name, so after a rewind it reads the
     * __typename that the parent adapter already read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPStat_UnknownStatDefinitionError {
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

      return OnNGPStat_UnknownStatDefinitionError(
        __typename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPStat_UnknownStatDefinitionError) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    /**
     * Needs an object already opened by the caller, since it writes only a name and a value.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPStat_UnknownStatDefinitionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads only __typename; if it is missing, missingField receives that name.
   */
  object StatValueNotFoundErrorAdapter : Adapter<OnNGPStat_StatValueNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Mirrors UnknownStatDefinitionErrorAdapter field for field; only the constructed type
     * differs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPStat_StatValueNotFoundError {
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

      return OnNGPStat_StatValueNotFoundError(
        __typename
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPStat_StatValueNotFoundError) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    /**
     * As with the other fragment writers, this emits a bare name and value into the caller's open
     * object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPStat_StatValueNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
