/*
 * Reads and writes ProfileSwitch, a result whose __typename selects which of two fragments gets
 * filled. fromJson first reads __typename. Then, for each outcome in turn, it calls reader.k() and
 * runs the i_2 check on typename and customScalarAdapters.f(). If the check passes, the fragment
 * is read with LoginDataAdapter or LoginFailureAdapter; if it fails, the fragment is left null.
 * toJson writes __typename and then each non-null fragment in the same success-then-failure order.
 */
package app.graphql.adapters

import app.ngp.OnNgpProfileSwitchFailure
import app.ngp.OnNgpProfileSwitchSuccess
import app.ngp.ProfileSwitch
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

public object ProfileSwitchResultAdapter : a_2<ProfileSwitch> {
  private val RESPONSE_KEYS: List<String> = listOf("__typename")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      ProfileSwitch {
    var typename: String? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename neither branch can be chosen, so it throws IllegalStateException instead.
    checkNotNull(typename) {
      "__typename was not found"
    }
    reader.k()
    val onNGPProfileSwitchSuccess: OnNgpProfileSwitchSuccess? =
        if (i_2.a(i_2.c("NGPProfileSwitchSuccess"), customScalarAdapters.f(),
        typename)) {
        LoginDataAdapter.fromJson(reader, customScalarAdapters)
      }
 else {
        null
      }
    // reader.k() runs here even when the success branch was skipped, so each check follows its own
    // call in a fixed order.
    reader.k()
    val onNGPProfileSwitchFailure: OnNgpProfileSwitchFailure? =
        if (i_2.a(i_2.c("NGPProfileSwitchFailure"), customScalarAdapters.f(),
        typename)) {
        LoginFailureAdapter.fromJson(reader, customScalarAdapters)
      }
 else {
        null
      }
    return ProfileSwitch(
      typename = typename,
      onNGPProfileSwitchSuccess = onNGPProfileSwitchSuccess,
      onNGPProfileSwitchFailure = onNGPProfileSwitchFailure,
    )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: ProfileSwitch
  ) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    // When both fragments are set, both are written. When both are null, only __typename is
    // written.
    if (value.onNGPProfileSwitchSuccess != null) {
      LoginDataAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchSuccess)
    }

    if (value.onNGPProfileSwitchFailure != null) {
      LoginFailureAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchFailure)
    }
  }
}
