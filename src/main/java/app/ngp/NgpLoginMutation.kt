/*
 * Apollo login mutation. serializeVariables writes three variables in a fixed order: credentials,
 * recaptchaResult and profileIconSize, each through its own adapter or as a raw value. adapter()
 * decodes the reply into NgpLoginData. id() and name() identify the operation, and document()
 * always throws since no document text is kept.
 */
package app.ngp

import app.adapters.AcquisitionRecaptchaResultAdapter
import app.adapters.LoginCredentialsAdapter
import app.graphql.adapters.NgpLoginResponseAdapter
import app.media.AcquisitionRecaptchaResult
import app.media.LoginCredentials
import app.media.ProfileIconSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Performs a login with the given credentials.
 */
data class NgpLoginMutation(
  val credentials: LoginCredentials,
  val recaptchaResult: AcquisitionRecaptchaResult?,
  val profileIconSize: ProfileIconSize,
) : Mutation<NgpLoginData> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("credentials")
    LoginCredentialsAdapter.obj().toJson(writer, customScalarAdapters, credentials)
    writer.name("recaptchaResult")
    // nullable() lets a null recaptchaResult be written as JSON null, so the recaptchaResult key
    // is present even without a result.
    AcquisitionRecaptchaResultAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        recaptchaResult)
    writer.name("profileIconSize")
    // The icon size is sent as its rawValue rather than the Kotlin enum name.
    writer.value(profileIconSize.rawValue)
  }

  override fun adapter(): Adapter<NgpLoginData> =
      NgpLoginResponseAdapter.obj()

  override fun id(): String =
      "0f310269-94a0-4337-9abd-7bce7db300bf"

  override fun name(): String = "NgpLogin"

  override fun document(): String = throw
      IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object
}
