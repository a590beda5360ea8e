/*
 * Reads a login result that is either a success or a failure, chosen by __typename. After
 * __typename is read, each branch has its own reader.k() call and its own i_2.a type test.
 * AccountAdapter fills onLoginSuccess and ErrorAdapter fills onLoginFailure, and a branch whose
 * test fails leaves its field null.
 */
package app.graphql.adapters

import app.ngp.LoginFailure
import app.ngp.LoginSuccess
import app.ngp.NgpLogin
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object LoginResultAdapter : a_2<NgpLogin> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpLogin {
    var onLoginSuccess: LoginSuccess? = null
    var onLoginFailure: LoginFailure? = null
    var typename: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename neither branch can be chosen, so reading fails with
    // IllegalStateException.
    check(typename != null) {
      "__typename was not found"
    }

    // Go back to the start of the object before each type-conditional read
    reader.k()
    if (i_2.a(i_2.c("LoginSuccess"), customScalarAdapters.f(), typename)) {
      onLoginSuccess = AccountAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.k()
    if (i_2.a(i_2.c("LoginFailure"), customScalarAdapters.f(), typename)) {
      onLoginFailure = ErrorAdapter.fromJson(reader, customScalarAdapters)
    }

    return NgpLogin(
      typename = typename,
      onLoginSuccess = onLoginSuccess,
      onLoginFailure = onLoginFailure
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpLogin) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    if (value.onLoginSuccess != null) {
      AccountAdapter.toJson(writer, customScalarAdapters, value.onLoginSuccess)
    }
    // Both branches are written when both are non-null; toJson itself does not enforce that only
    // one is set.
    if (value.onLoginFailure != null) {
      ErrorAdapter.toJson(writer, customScalarAdapters, value.onLoginFailure)
    }
  }
}
