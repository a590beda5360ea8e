/*
 * Reads the result of submitting stat values as integers. __typename is taken first; then the
 * reader is rewound and StatOutcomeAdapter parses the same object into the stat outcome fragment.
 */
package app.graphql.adapters

import app.graphql.fragment.StatOutcomeAdapter
import app.ngp.NgpStatSubmitStatValuesAsInt
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WrapperAdapter : Adapter<NgpStatSubmitStatValuesAsInt> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpStatSubmitStatValuesAsInt {
    var __typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename throws IllegalStateException before the fragment is read.
    check(__typename != null) {
      "__typename was not found"
    }

    val typename = __typename

    reader.rewind()
    // The fragment is read for every type name, not only certain ones, so if it fails to parse,
    // the whole result fails.
    val statOutcome = StatOutcomeAdapter.fromJson(reader, customScalarAdapters)

    return NgpStatSubmitStatValuesAsInt(
      typename = typename,
      statOutcome = statOutcome
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpStatSubmitStatValuesAsInt,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // No key is written for the fragment; its fields go straight into the object after __typename.
    StatOutcomeAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
