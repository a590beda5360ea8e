/*
 * Reads and writes an OnNgpPlayer from an "id" field and an optional "presence" object. The
 * presence object is handled by PresenceAdapter inside the same wrapping on both the read and
 * write side.
 */
package app.graphql.adapters

import app.ngp.OnNgpPlayer
import ngp.Presence
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object IdPresenceAdapter : a_2<OnNgpPlayer> {

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnNgpPlayer {
    var id: String? = null
    var presence: Presence? = null
    loop@ while(true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> presence = b_2.b(b_2.d(PresenceAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id is required, and !! throws NullPointerException if it is absent; presence may stay null.
    return OnNgpPlayer(id!!, presence)
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OnNgpPlayer) {
    writer.l0("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.l0("presence")
    b_2.b(b_2.d(PresenceAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.presence)
  }
}

private val FIELD_NAMES = listOf("id", "presence")
