/*
 * Reads a menu page whose payload is filled only when its __typename passes the i_2.a check
 * against the default-page type name; any other type name leaves the payload null. Reading takes
 * two passes over the same object: first for __typename, then for TypenameWithPayloadAdapter.
 */
package app.graphql.adapters

import app.ngp.OnPinotDefaultGamesSdkPage
import app.ngp.PinotGamesSdkMenuPage
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object DefaultGamesPageAdapter : a_2<PinotGamesSdkMenuPage> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): PinotGamesSdkMenuPage {
    var onPinotDefaultGamesSdkPage: OnPinotDefaultGamesSdkPage? = null
    var typename: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      "__typename was not found"
    }

    // Go back to the start of the object to read the type-conditional fields
    reader.k()
    // Along with the type name, customScalarAdapters.f() is passed to i_2.a; if the test fails,
    // onPinotDefaultGamesSdkPage stays null.
    if (i_2.a(i_2.c("PinotDefaultGamesSdkPage"), customScalarAdapters.f(), typename)) {
      onPinotDefaultGamesSdkPage = TypenameWithPayloadAdapter.fromJson(reader, customScalarAdapters)
    }

    return PinotGamesSdkMenuPage(
      typename = typename,
      onPinotDefaultGamesSdkPage = onPinotDefaultGamesSdkPage
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PinotGamesSdkMenuPage) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    // A null payload writes nothing beyond __typename, matching a read that skipped it.
    if (value.onPinotDefaultGamesSdkPage != null) {
      TypenameWithPayloadAdapter.toJson(writer, customScalarAdapters, value.onPinotDefaultGamesSdkPage)
    }
  }
}
