/*
 * Reads an alert by first finding its __typename, then handing the same object to
 * AlertFieldsAdapter for the remaining fields. toJson writes __typename followed by whatever
 * AlertFieldsAdapter writes, with no type test on either side.
 */
package app.graphql.adapters

import app.ngp.Alert
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object AlertAdapter : a_2<Alert> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Alert {
    var typename: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails here with IllegalStateException before AlertFieldsAdapter is
    // called.
    check(typename != null) {
      "__typename was not found"
    }

    // Go back to the start of the object to read the fragment fields
    reader.k()

    return Alert(
      typename = typename,
      fields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Alert) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.fields)
  }
}
