/*
 * Reads and writes NgpAlertData, which pairs a __typename with alert fields handled by
 * AlertFieldsAdapter. fromJson reads keys until reader.g0 returns something other than 0, requires
 * typename, calls reader.k() and then lets AlertFieldsAdapter read the rest. toJson writes
 * __typename first and then whatever AlertFieldsAdapter writes, with no extra key around it.
 */
package app.graphql.adapters

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import app.ngp.NgpAlertData
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object AlertFieldsDataAdapter : a_2<NgpAlertData> {
  private val RESPONSE_KEYS: List<String> = listOf("__typename")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      NgpAlertData {
    var typename: String? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException with this message, so no partial
    // NgpAlertData is built.
    checkNotNull(typename) {
      "__typename was not found"
    }
    reader.k()
    val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    return NgpAlertData(
      typename = typename,
      alertFields = alertFields
    )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: NgpAlertData
  ) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
  }
}
