/*
 * Wraps the revokePushConsent result. The single required field is read through
 * RevokePushConsentObjectAdapter and written back under the same key.
 */
package app.graphql.adapters

import app.ngp.NgpRevokePushConsentData
import app.ngp.RevokePushConsent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RevokePushConsentAdapter : Adapter<NgpRevokePushConsentData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRevokePushConsentData {
    var revokePushConsent: RevokePushConsent? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() wrapper here, so the adapter chain treats this field as a
        // non-null object.
        0 -> revokePushConsent = `RevokePushConsentObjectAdapter`.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appears, revokePushConsent stays null and this assertion throws
    // NullPointerException.
    return NgpRevokePushConsentData(
      revokePushConsent = revokePushConsent!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpRevokePushConsentData,
  ) {
    writer.name("revokePushConsent")
    `RevokePushConsentObjectAdapter`.obj().toJson(writer, customScalarAdapters, value.revokePushConsent)
  }

  private val RESPONSE_NAMES = listOf("revokePushConsent")
}
