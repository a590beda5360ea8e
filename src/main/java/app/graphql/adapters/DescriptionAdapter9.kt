/*
 * Maps the one-field "description" response object to an NgpFriendshipAcceptError and back, with
 * the string value handled by b_2.i on both paths.
 */
package app.graphql.adapters

import app.ngp.NgpFriendshipAcceptError
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object DescriptionAdapter9 : a_2<NgpFriendshipAcceptError> {
  private val RESPONSE_NAMES = listOf("description")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      NgpFriendshipAcceptError {
    var string: String? = null
    // Any result other than 0 ends the loop, so a response without "description" yields an error
    // object whose description is null.
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> string = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpFriendshipAcceptError(
      description = string,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: NgpFriendshipAcceptError
  ) {
    // The key is written even when value.description is null; how null is encoded is left to
    // b_2.i.
    writer.l0("description")
    b_2.i.toJson(writer, customScalarAdapters, value.description)
  }
}
