package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResult.StatValueNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResult.StatValueSuccess
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResult.UnknownStatDefinitionError

import t2.f_2
import t2.g_2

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
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): StatResult {
      var __typename: String? = null

      // Only result 0 stores a value; any other result leaves the loop.
      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the loop never set __typename, before
      // any fragment check runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // The three checks are separate ifs, not else-if, so every check runs whatever the earlier
      // ones matched, and reader.i() precedes each fragment read.
      var statValueSuccess: StatValueSuccess? = null
      if (
        l_2.b(
          l_2.e("NGPStat_StatValueSuccess"),customScalarAdapters.c,
          __typename, customScalarAdapters.d, null
        )
      ) {
        reader.i()
        statValueSuccess = StatValueSuccessAdapter.read(reader, customScalarAdapters)
      }

      var unknownStatDefinitionError: UnknownStatDefinitionError? = null
      if (
        l_2.b(
          l_2.e("NGPStat_UnknownStatDefinitionError"),customScalarAdapters.c,
          __typename, customScalarAdapters.d, null
        )
      ) {
        reader.i()
        unknownStatDefinitionError =
          UnknownStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
      }

      var statValueNotFoundError: StatValueNotFoundError? = null
      if (
        l_2.b(
          l_2.e("NGPStat_StatValueNotFoundError"),customScalarAdapters.c,
          __typename, customScalarAdapters.d, null
        )
      ) {
        reader.i()
        statValueNotFoundError = StatValueNotFoundErrorAdapter.read(reader, customScalarAdapters)
      }
      return StatResult(__typename,
        statValueSuccess,
        unknownStatDefinitionError,
        statValueNotFoundError,
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: StatResult) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: f_2, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    /**
     * __typename goes first, then only the non-null fragments, in the same order fromJson tests
     * them.
     */
    fun write(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: StatResult) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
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

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): StatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValueAsInt: Int? = null

      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> statDefinitionName = b_2.a.fromJson(reader, customScalarAdapters)

          1 -> aggregatedStatValueAsInt = b_2.b.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Both fields are required. Each one still null after the loop is passed to f_2.a with its
      // JSON name.
      if (statDefinitionName == null) {
        com.apollographql.apollo.api.f_2.a(reader, "statDefinitionName")
      }

      if (aggregatedStatValueAsInt == null) {
        com.apollographql.apollo.api.f_2.a(reader, "aggregatedStatValueAsInt")
      }

      return StatValueSuccess(
        statDefinitionName,
        aggregatedStatValueAsInt=aggregatedStatValueAsInt,
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: StatValueSuccess) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: f_2, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    /**
     * Fields are written in RESPONSE_NAMES order.
     */
    fun write(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: StatValueSuccess) {
      writer.name("statDefinitionName")
      b_2.a.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("aggregatedStatValueAsInt")
      b_2.b.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
  }

  /**
   * Reads only __typename; if it is missing, f_2.a receives that name.
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<UnknownStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UnknownStatDefinitionError {
      var __typename: String? = null

      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }

      return UnknownStatDefinitionError(
        __typename
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnknownStatDefinitionError) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: f_2, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    fun write(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UnknownStatDefinitionError) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
    }
  }

  /**
   * Reads only __typename; if it is missing, f_2.a receives that name.
   */
  object StatValueNotFoundErrorAdapter : Adapter<StatValueNotFoundError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): StatValueNotFoundError {
      var __typename: String? = null

      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }

      return StatValueNotFoundError(
        __typename
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: StatValueNotFoundError) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: f_2, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    fun write(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: StatValueNotFoundError) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
    }
  }
}
