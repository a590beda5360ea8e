/*
 * Decodes OnPinotDefaultGamesSdkPage in two passes over one JSON object: the first pass keeps only
 * __typename, then after a rewind PlayerPayloadAdapter reads the whole object again to produce
 * pinotDefaultGamesSdkPageFragment. Writing reverses this by emitting __typename and then the
 * fragment's output into the same object.
 */
package app.graphql.adapters

import app.graphql.fragments.PlayerPayloadAdapter
import app.ngp.OnPinotDefaultGamesSdkPage
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object TypenameWithPayloadAdapter : Adapter<OnPinotDefaultGamesSdkPage> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnPinotDefaultGamesSdkPage {
    var __typename: String? = null

    // Only __typename is taken in this pass; every other field is left for the fragment, which
    // gets the object again after the rewind.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If __typename is missing, check throws IllegalStateException and the fragment is never read.
    check(__typename != null) {
      "__typename was not found"
    }

    // The fragment reads the same object again from its start
    reader.rewind()
    val pinotDefaultGamesSdkPageFragment =
        PlayerPayloadAdapter.fromJson(reader, customScalarAdapters)

    return OnPinotDefaultGamesSdkPage(
      __typename = __typename!!,
      pinotDefaultGamesSdkPageFragment = pinotDefaultGamesSdkPageFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnPinotDefaultGamesSdkPage
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No field name comes before this call, so the fragment writes into the same object as
    // __typename.
    PlayerPayloadAdapter.toJson(writer, customScalarAdapters, value.pinotDefaultGamesSdkPageFragment)
  }
}
