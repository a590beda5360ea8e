/*
 * Describes the NgpCheckAccess operation by a fixed id and name, supplies an adapter built from
 * NgpCheckAccessSelections for its result, and writes its three nullable string variables in the
 * order they are declared. The query text itself cannot be obtained from this class.
 */
package app.ngp

import app.graphql.adapters.NgpCheckAccessSelections

data class NgpCheckAccessMutation(
  val ngpToken: String?,
  val gamerAccessToken: String?,
  val gameplaySessionId: String?,
) : s5.w_2<NgpCheckAccessData> {
  // Operation id
  override fun c(): String = "70a97b7b-19b0-4091-b613-fdade17cec31"

  override fun name(): String = "NgpCheckAccess"

  /**
   * error() always throws IllegalStateException, so callers have to identify the operation by c()
   * and name().
   */
  override fun d(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  // Adapter for the response data
  override fun b(): s5.a_2<NgpCheckAccessData> = s5.b_2.d(NgpCheckAccessSelections)

  // Writes the operation variables
  override fun a(writer: w5.g_2, customScalarAdapters: s5.m_2) {
    writer.l0("ngpToken")
    s5.b_2.i.toJson(writer, customScalarAdapters, ngpToken)
    writer.l0("gamerAccessToken")
    s5.b_2.i.toJson(writer, customScalarAdapters, gamerAccessToken)
    writer.l0("gameplaySessionId")
    s5.b_2.i.toJson(writer, customScalarAdapters, gameplaySessionId)
  }
}
