/*
 * Converts NgpSdkConfigData, a wrapper around one ngpSdkConfig object. In both fromJson and
 * toJson, the object itself is handed to AppConfigAdapter through b_2.d.
 */
package app.graphql.adapters

import app.ngp.AppConfig
import app.ngp.NgpSdkConfigData
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object NgpSdkConfigAdapter : a_2<NgpSdkConfigData> {
  private val RESPONSE_KEYS: List<String> = listOf("ngpSdkConfig")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      NgpSdkConfigData {
    var ngpSdkConfig: AppConfig? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> ngpSdkConfig = b_2.d(AppConfigAdapter, false, 1, null).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // ngpSdkConfig is required, so if the key never arrives, !! throws NullPointerException.
    return NgpSdkConfigData(
      ngpSdkConfig = ngpSdkConfig!!
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: NgpSdkConfigData
  ) {
    writer.l0("ngpSdkConfig")
    b_2.d(AppConfigAdapter, false, 1, null).toJson(writer, customScalarAdapters,
        value.ngpSdkConfig)
  }
}
