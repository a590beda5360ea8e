/*
 * Converts a profile-switch failure to and from JSON with two fields: reason, an enum stored by
 * its raw string, and localizedString, an optional object handled through ValueAdapter2. The order
 * in RESPONSE_NAMES decides which when branch handles each index.
 */
package app.graphql.adapters

import app.media.SwitchFailureReason
import app.ngp.LocalizedString
import app.ngp.OnNgpProfileSwitchFailure
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object LoginFailureAdapter : a_2<OnNgpProfileSwitchFailure> {
  private val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnNgpProfileSwitchFailure {
    var reason: SwitchFailureReason? = null
    var localizedString: LocalizedString? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> {
          // The string from ScalarReaderHelper.readRequired goes through
          // SwitchFailureReason.safeValueOf to become the enum.
          reason = SwitchFailureReason.safeValueOf(ScalarReaderHelper.readRequired(reader, "reader", customScalarAdapters, "customScalarAdapters"))
        }
        1 -> localizedString = b_2.b(b_2.d(ValueAdapter2, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // reason is required, so without it the !! throws NullPointerException; a missing
    // localizedString simply stays null.
    return OnNgpProfileSwitchFailure(
      reason = reason!!,
      localizedString = localizedString
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OnNgpProfileSwitchFailure) {
    writer.l0("reason")
    // The reason is written as its raw string value
    writer.A(value.reason.rawValue)
    writer.l0("localizedString")
    b_2.b(b_2.d(ValueAdapter2, false, 1, null)).toJson(writer, customScalarAdapters, value.localizedString)
  }
}
