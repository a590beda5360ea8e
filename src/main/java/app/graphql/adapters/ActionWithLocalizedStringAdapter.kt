/*
 * Converts NgpAccessDeniedError to and from a stream with the keys action and localizedString.
 * fromJson reads keys in a loop, and the index that reader.g0 returns against RESPONSE_KEYS
 * decides which local is filled. It then builds the error object. toJson writes the same two keys
 * in the same order.
 */
package app.graphql.adapters

import media.MediaAction
import ngp.LocalizedString
import app.ngp.NgpAccessDeniedError
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object ActionWithLocalizedStringAdapter : a_2<NgpAccessDeniedError> {
  private val RESPONSE_KEYS: List<String> = listOf("action", "localizedString")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      NgpAccessDeniedError {
    var action: MediaAction? = null
    var localizedString: LocalizedString? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> action = MediaAction.safeValueOf(ScalarReaderHelper.readString(reader, "reader",
            customScalarAdapters, "customScalarAdapters"))
        1 -> localizedString = b_2.b(b_2.d(LocalizedStringAdapter, false, 1, null)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // action!! throws NullPointerException when no action key was read, while localizedString may
    // stay null.
    return NgpAccessDeniedError(
      action = action!!,
      localizedString = localizedString
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: NgpAccessDeniedError
  ) {
    writer.l0("action")
    // The enum is written as its rawValue string, the same form that fromJson passes to
    // MediaAction.safeValueOf.
    writer.A(value.action.rawValue)
    writer.l0("localizedString")
    b_2.b(b_2.d(LocalizedStringAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
        value.localizedString)
  }
}
