/*
 * Builds one w_2 operation from a PrivacySettingInput. a() writes the input under the name
 * "input", and b() supplies PrivacySettingUpdateMutationAdapter wrapped by b_2.d. c() and name()
 * return fixed strings, and d() always throws.
 */
package app.ngp

import app.adapters.PrivacySettingInputAdapter
import app.graphql.adapters.PrivacySettingUpdateMutationAdapter
import app.media.PrivacySettingInput
import s5.a_2
import s5.b_2
import s5.m_2
import s5.w_2
import w5.g_2

class PrivacySettingUpdateMutation(
  val input: PrivacySettingInput
):w_2{
  override fun a(writer: g_2, customScalarAdapters: m_2) {
    writer.l0("input")
    // The input object goes through PrivacySettingInputAdapter wrapped by b_2.d with false, after
    // its name has been passed to writer.l0.
    b_2.d(PrivacySettingInputAdapter, false).toJson(writer, customScalarAdapters, input)
  }

  override fun b(): a_2<*> {
    return b_2
        .d(PrivacySettingUpdateMutationAdapter, false)
  }

  /**
   * Every call throws IllegalStateException with this message through Kotlin's error(), so nothing
   * should call d() expecting a string.
   */
  override fun d(): String = error(message = "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun c(): String = "970e4834-9b0b-4131-a05b-7e901e09ba57"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PrivacySettingUpdateMutation) return false
    if (input != other.input) return false
    return true
  }

  /**
   * Equality and hash depend only on input, so two mutations with equal inputs compare equal.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun name(): String = "NpgPrivacySettingUpdate"

  override fun toString(): String = "NpgPrivacySettingUpdateMutation(input=$input)"

  @Suppress("MemberVisibilityCanBePrivate")
  companion object
}
