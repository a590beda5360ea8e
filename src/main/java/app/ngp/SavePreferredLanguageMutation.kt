/*
 * Describes one mutation keyed by a preferred-language string. a writes that string as the only
 * variable, and b returns the a_2 from SavePreferredLanguageAdapter.d(). c gives the fixed
 * operation id, and name gives the operation name. Equality and hashing use only
 * preferredLanguage.
 */
package app.ngp

import app.graphql.adapters.SavePreferredLanguageAdapter
import s5.a
import s5.a_2
import s5.d
import s5.m_2
import s5.w_2
import w5.g_2

class SavePreferredLanguageMutation(
  val preferredLanguage: String
) : w_2 {
  override fun a(writer: g_2, customScalarAdapters: m_2) {
    writer.l0("preferredLanguage")
    // Writes the variable through the library's string adapter.
    a.toJson(writer, customScalarAdapters, preferredLanguage)
  }

  /**
   * b returns a star-projected a_2 because w_2 is implemented here without a type argument.
   */
  override fun b(): a_2<*> = SavePreferredLanguageAdapter.d()

  override fun c(): String = OPERATION_ID

  /**
   * Always throws IllegalStateException through error, so this class never yields document text.
   */
  override fun d(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SavePreferredLanguageMutation) {
      return false
    }
    if (this.preferredLanguage != other.preferredLanguage) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = this.preferredLanguage.hashCode()

  override fun name(): String = "SavePreferredLanguage"

  override fun toString(): String = "SavePreferredLanguageMutation(preferredLanguage=$preferredLanguage)"

  companion object {
    const val OPERATION_ID: String = "7f71dfb0-3b48-4004-ad04-9f71c1e198d8"
  }
}
