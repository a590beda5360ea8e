/*
 * Maps the profile-switch success object to OnNgpProfileSwitchSuccess. It reads an access token, a
 * profile and an optional authenticated user through their own object adapters, and writes them
 * back under the same three keys.
 */
package app.graphql.adapters

import app.ngp.NgpAccessToken
import app.ngp.NgpAuthenticatedUser
import app.ngp.NgpProfile
import app.ngp.OnNgpProfileSwitchSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LoginDataAdapter : Adapter<OnNgpProfileSwitchSuccess> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpProfileSwitchSuccess {
    var accessToken: NgpAccessToken? = null
    var ngpProfile: NgpProfile? = null
    var authenticatedUser: NgpAuthenticatedUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> accessToken = `TokenAdapter`.obj().fromJson(reader, customScalarAdapters)
        1 -> ngpProfile = `ProfileGateConfig`.obj().fromJson(reader, customScalarAdapters)
        // The JSON key is "ngpAuthenticatedUser" although the property is authenticatedUser.
        // RESPONSE_NAMES and toJson both use the JSON key, so the two must change together.
        2 -> authenticatedUser = `IdWrapperAdapter`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // accessToken and ngpProfile are required. If either key never appears in the response, the
    // non-null assertion throws NullPointerException here, while a missing user simply stays null.
    return OnNgpProfileSwitchSuccess(
      accessToken = accessToken!!,
      ngpProfile = ngpProfile!!,
      authenticatedUser = authenticatedUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnNgpProfileSwitchSuccess,
  ) {
    writer.name("accessToken")
    `TokenAdapter`.obj().toJson(writer, customScalarAdapters, value.accessToken)
    writer.name("ngpProfile")
    `ProfileGateConfig`.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
    writer.name("ngpAuthenticatedUser")
    `IdWrapperAdapter`.obj().nullable().toJson(writer, customScalarAdapters, value.authenticatedUser)
  }

  private val RESPONSE_NAMES = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")
}
