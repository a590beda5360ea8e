/*
 * Reads and writes an NgpLoginConfiguration made of a required flow key and three optional nested
 * parts: RecaptchaConfiguration, LoginIdValidationRules and Password. Each nested part has its own
 * adapter, wrapped by b_2.d and then b_2.b. The same wrapping is used on the read side and the
 * write side, so one part is read and written through the same adapter chain.
 */
package app.graphql.adapters

import app.ngp.LoginIdValidationRules
import app.ngp.NgpLoginConfiguration
import app.ngp.Password
import app.ngp.RecaptchaConfiguration
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object FlowLoginAdapter : a_2<NgpLoginConfiguration> {

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpLoginConfiguration {
    var flowKey: String? = null
    var recaptchaConfiguration: RecaptchaConfiguration? = null
    var userLoginId: LoginIdValidationRules? = null
    var password: Password? = null
    loop@ while(true) {
        when (reader.g0(FIELD_NAMES)) {
          0 -> flowKey = b_2.a.fromJson(reader, customScalarAdapters)
          // Keep this wrapping identical to the one in toJson; changing only one side would make
          // reads and writes of this part disagree.
          1 -> recaptchaConfiguration = b_2.b(b_2.d(RecaptchaConfigurationAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          2 -> userLoginId = b_2.b(b_2.d(ValidationRulesAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          3 -> password = b_2.b(b_2.d(PasswordAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only flowKey is required: !! throws NullPointerException if it was absent, while the three
    // nested parts may stay null.
    return NgpLoginConfiguration(flowKey!!, recaptchaConfiguration, userLoginId, password)
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpLoginConfiguration) {
    writer.l0("flowKey")
    b_2.a.toJson(writer, customScalarAdapters, value.flowKey)
    writer.l0("recaptchaConfiguration")
    b_2.b(b_2.d(RecaptchaConfigurationAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
    writer.l0("userLoginId")
    b_2.b(b_2.d(ValidationRulesAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.userLoginId)
    writer.l0("password")
    b_2.b(b_2.d(PasswordAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.password)
  }
}

private val FIELD_NAMES = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password")
