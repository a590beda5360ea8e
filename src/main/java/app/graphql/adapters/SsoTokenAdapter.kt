/*
 * Maps SsoToken to and from a single required ssoToken key.
 */
package app.graphql.adapters

import ngp.SsoToken
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object SsoTokenAdapter : a_2<SsoToken> {
  private val RESPONSE_KEYS: List<String> = listOf("ssoToken")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): SsoToken {
    var ssoToken: String? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> ssoToken = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent ssoToken key makes !! throw NullPointerException. If the key repeats, the last
    // value read is kept.
    return SsoToken(
      ssoToken = ssoToken!!
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: SsoToken
  ) {
    writer.l0("ssoToken")
    b_2.a.toJson(writer, customScalarAdapters, value.ssoToken)
  }
}
