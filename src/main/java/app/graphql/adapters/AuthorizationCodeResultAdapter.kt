/*
 * Reads and writes NgpVendPlayerAuthorizationCode, a result that holds a success form or an error
 * form chosen by __typename. fromJson first reads only __typename. Then, for each of the two
 * forms, it calls reader.k() and hands the reader to that form's adapter when the check on
 * typename passes; a form that does not match stays null. toJson writes __typename and then
 * whichever form objects are non-null.
 */
package app.graphql.adapters

import app.ngp.NgpVendPlayerAuthorizationCode
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object AuthorizationCodeResultAdapter : a_2<NgpVendPlayerAuthorizationCode> {

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpVendPlayerAuthorizationCode {
    var typename: String? = null
    loop@ while(true) {
        when (reader.g0(FIELD_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without __typename no form can be chosen, so a missing name is an error and not a result
    // with both forms null.
    if (typename == null) {
       throw IllegalStateException("__typename was not found".toString())
    } else {
      // rewind and read the fragment that matches __typename
      reader.k()
    }
    val onNGPVendPlayerAuthorizationCodeSuccess = if (i_2.a(i_2.c("NGPVendPlayerAuthorizationCodeSuccess"), customScalarAdapters.f(), typename)) AuthorizationCodeSuccessAdapter.fromJson(reader, customScalarAdapters) else null

    // k() runs before each form check, so a third form would need its own k() call before its
    // check, as done here for the error form.
    reader.k()
    val onNGPVendPlayerAuthorizationCodeError = if (i_2.a(i_2.c("NGPVendPlayerAuthorizationCodeError"), customScalarAdapters.f(), typename)) AuthorizationCodeErrorAdapter.fromJson(reader, customScalarAdapters) else null
    return NgpVendPlayerAuthorizationCode(
      typename = typename,
      onNGPVendPlayerAuthorizationCodeSuccess = onNGPVendPlayerAuthorizationCodeSuccess,
      onNGPVendPlayerAuthorizationCodeError = onNGPVendPlayerAuthorizationCodeError
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpVendPlayerAuthorizationCode) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    if (value.onNGPVendPlayerAuthorizationCodeSuccess != null) {
      // No field name is written before delegating, so the form adapter's output follows
      // __typename directly.
      AuthorizationCodeSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPVendPlayerAuthorizationCodeSuccess)
    }
    if (value.onNGPVendPlayerAuthorizationCodeError != null) {
      AuthorizationCodeErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPVendPlayerAuthorizationCodeError)
    }
  }
}

private val FIELD_NAMES = listOf(
  "__typename"
)
