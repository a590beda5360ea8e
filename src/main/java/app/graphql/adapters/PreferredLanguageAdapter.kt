/*
 * Maps SavePreferredLanguageSuccess to and from one preferredLanguageForGame key. Keys are read
 * until reader.g0 returns anything other than 0.
 */
package app.graphql.adapters

import app.ngp.SavePreferredLanguageSuccess
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object PreferredLanguageAdapter : a_2<SavePreferredLanguageSuccess> {
  private val RESPONSE_KEYS: List<String> = listOf("preferredLanguageForGame")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      SavePreferredLanguageSuccess {
    var preferredLanguageForGame: String? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> preferredLanguageForGame = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The language is required, so an absent key makes !! throw NullPointerException. If the key
    // repeats, the last value read is kept.
    return SavePreferredLanguageSuccess(
      preferredLanguageForGame = preferredLanguageForGame!!
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: SavePreferredLanguageSuccess
  ) {
    writer.l0("preferredLanguageForGame")
    b_2.a.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
  }
}
