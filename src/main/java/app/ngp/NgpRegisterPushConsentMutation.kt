/*
 * Describes the NgpRegisterPushConsent operation by a fixed id and name, supplies the
 * NgpRegisterPushConsentSelections adapter for its result, and writes the push device token and
 * the app version as variables. Both are non-null strings and go through the same adapter.
 */
package app.ngp

import app.graphql.adapters.NgpRegisterPushConsentSelections

data class NgpRegisterPushConsentMutation(
  val pushDeviceToken: String,
  val appVersion: String,
) : s5.w_2<NgpRegisterPushConsentData> {
  // Operation id
  override fun c(): String = "db180a2d-089e-455f-a47c-7de0f9ce83d9"

  override fun name(): String = "NgpRegisterPushConsent"

  /**
   * error() always throws, so the query text is not available from this operation.
   */
  override fun d(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  // Adapter for the response data
  override fun b(): s5.a_2<NgpRegisterPushConsentData> = s5.b_2.d(NgpRegisterPushConsentSelections)

  // Writes the operation variables
  override fun a(writer: w5.g_2, customScalarAdapters: s5.m_2) {
    writer.l0("pushDeviceToken")
    s5.b_2.a.toJson(writer, customScalarAdapters, pushDeviceToken)
    writer.l0("appVersion")
    s5.b_2.a.toJson(writer, customScalarAdapters, appVersion)
  }
}
