/*
 * Maps a login-success object to and from JSON with one field, account, handing both directions to
 * TypedResultAdapter wrapped by b_2.c with true.
 */
package app.graphql.adapters

import app.ngp.Account2
import app.ngp.LoginSuccess
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object AccountAdapter : a_2<LoginSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): LoginSuccess {
    var account: Account2? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> account = b_2.c(TypedResultAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If account never appeared, it is still null, so the !! throws NullPointerException.
    return LoginSuccess(
            account = account!!
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: LoginSuccess) {
    writer.l0("account")
    b_2.c(TypedResultAdapter, true).toJson(writer, customScalarAdapters, value.account)
  }
}
