/*
 * Converts SuggestedHandle to and from the keys handle and nextAvailableAfterMillis. fromJson
 * collects both into nullable locals by key index, and toJson writes them in RESPONSE_KEYS order.
 */
package app.graphql.adapters

import app.ngp.SuggestedHandle
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object HandleAndNextAvailableAdapter : a_2<SuggestedHandle> {
  private val RESPONSE_KEYS: List<String> = listOf("handle", "nextAvailableAfterMillis")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      SuggestedHandle {
    var handle: String? = null
    var nextAvailableAfterMillis: Int? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> handle = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> nextAvailableAfterMillis = b_2.b.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so if either key is absent, !! throws NullPointerException.
    // Because the type is Int, nextAvailableAfterMillis tops out at 2,147,483,647 ms, roughly 24.8
    // days.
    return SuggestedHandle(
      handle = handle!!,
      nextAvailableAfterMillis = nextAvailableAfterMillis!!
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: SuggestedHandle
  ) {
    writer.l0("handle")
    b_2.a.toJson(writer, customScalarAdapters, value.handle)
    writer.l0("nextAvailableAfterMillis")
    b_2.b.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
  }
}
