/*
 * Converts RenewSsoTokenData, which holds one nullable renewSSOToken object that NgpProfile reads
 * and writes, wrapped by b_2.c and b_2.b.
 */
package app.graphql.adapters

import app.ngp.RenewSsoToken
import app.ngp.RenewSsoTokenData
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object RenewSsoTokenAdapter : a_2<RenewSsoTokenData> {
  private val RESPONSE_KEYS: List<String> = listOf("renewSSOToken")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      RenewSsoTokenData {
    var renewSsoToken: RenewSsoToken? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> renewSsoToken = b_2.b(b_2.c(NgpProfile, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RenewSsoTokenData(
      renewSsoToken = renewSsoToken
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: RenewSsoTokenData
  ) {
    // This literal must match the RESPONSE_KEYS entry, with SSO in capitals, or written output
    // would not read back.
    writer.l0("renewSSOToken")
    b_2.b(b_2.c(NgpProfile, true)).toJson(writer, customScalarAdapters, value.renewSsoToken)
  }
}
