/*
 * Maps DuplicateInvitationError to and from a single optional description key. If that key never
 * arrives, description stays null.
 */
package app.graphql.adapters

import app.ngp.DuplicateInvitationError
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object DescriptionAdapter7 : a_2<DuplicateInvitationError> {
  private val RESPONSE_KEYS: List<String> = listOf("description")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      DuplicateInvitationError {
    var description: String? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        // If description repeats, the last value read wins. The same b_2.i is used in toJson, so
        // both directions must be changed together.
        0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DuplicateInvitationError(
      description = description
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: DuplicateInvitationError
  ) {
    writer.l0("description")
    b_2.i.toJson(writer, customScalarAdapters, value.description)
  }
}
