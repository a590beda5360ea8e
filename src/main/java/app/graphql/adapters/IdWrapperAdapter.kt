/*
 * Reads and writes the single required id string of an NgpAuthenticatedUser.
 */
package app.graphql.adapters

import app.ngp.NgpAuthenticatedUser
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object IdWrapperAdapter: Adapter<NgpAuthenticatedUser> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpAuthenticatedUser {
    var _id: String? = null

    // id is read with the non-null StringAdapter but stored in a nullable local, so that its
    // absence can be detected after the loop.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without id makes _id!! throw a NullPointerException.
    return NgpAuthenticatedUser(
      id = _id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpAuthenticatedUser
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
