/*
 * Decodes NgpPlayerData, a result whose shape depends on "__typename": after reading the type name
 * it runs three separate type tests, for NGPPlayer, NGPPlayerNotFoundError and
 * NGPPlayerLookupError, and fills only the parts whose test passes. Writing emits __typename and
 * then each non-null part through the same adapter that read it. The tests are independent rather
 * than an else-chain, so more than one part is filled if several tests pass.
 */
package app.graphql.adapters

import app.ngp.NgpPlayer
import app.ngp.NgpPlayerData
import app.ngp.OnNGPPlayerLookupError
import app.ngp.OnNgpPlayerNotFoundError
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object NgpPlayerResultAdapter : a_2<NgpPlayerData> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
    NgpPlayerData {
    var _typename: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> _typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a type name none of the tests can run, so a missing "__typename" throws
    // IllegalStateException here.
    check(_typename != null) {
      "__typename was not found"}

    // reader.k() runs before every type test, whether or not the earlier test matched and its
    // adapter read fields.
    reader.k()
    val _ngpPlayer: NgpPlayer? = if (i_2.a(i_2.c("NGPPlayer"), customScalarAdapters.f(), _typename)) NgpPlayerAdapter.fromJson(reader, customScalarAdapters) else null

    reader.k()
    val _onNgpPlayerNotFoundError: OnNgpPlayerNotFoundError? = if (i_2.a(i_2.c("NGPPlayerNotFoundError"), customScalarAdapters.f(), _typename)) OnNgpPlayerNotFoundErrorAdapter.fromJson(reader, customScalarAdapters) else null

    reader.k()
    val _onNgpPlayerLookupError: OnNGPPlayerLookupError? = if (i_2.a(i_2.c("NGPPlayerLookupError"), customScalarAdapters.f(), _typename)) OnNgpPlayerLookupErrorAdapter.fromJson(reader, customScalarAdapters) else null

    return NgpPlayerData(
      typename = _typename,
      ngpPlayer = _ngpPlayer,
      onNgpPlayerNotFoundError = _onNgpPlayerNotFoundError,
      onNgpPlayerLookupError = _onNgpPlayerLookupError,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: NgpPlayerData
  ) {
    // Parts are written in the same order they are read, after __typename, and none gets its own
    // key, so their fields share one object.
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
  
    if (value.ngpPlayer != null) {
      NgpPlayerAdapter.toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
  
    if (value.onNgpPlayerNotFoundError != null) {
      OnNgpPlayerNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNgpPlayerNotFoundError)
    }
  
    if (value.onNgpPlayerLookupError != null) {
      OnNgpPlayerLookupErrorAdapter.toJson(writer, customScalarAdapters, value.onNgpPlayerLookupError)
    }
  }
}
