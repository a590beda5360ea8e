package app.ngp

import app.graphql.adapters.ResetPreferredLanguageSelections

/**
 * With no fields, equality here is by identity; only the id from c() distinguishes the operation.
 */
class ResetPreferredLanguageMutation : s5.w_2<ResetPreferredLanguageData> {
  // Operation id
  override fun c(): String = "0a0d2b7a-3b96-4a47-8135-1f1782496ad2"

  override fun name(): String = "ResetPreferredLanguage"

  /**
   * Always throws, so no query text is available.
   */
  override fun d(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  // Adapter for the response data
  override fun b(): s5.a_2<ResetPreferredLanguageData> = s5.b_2.d(ResetPreferredLanguageSelections)

  // This operation has no variables to write
  override fun a(writer: w5.g_2, customScalarAdapters: s5.m_2) {
  }
}
