/*
 * Describes a GraphQL mutation, identified by a fixed id, that sends three variables: ssoToken, a
 * nullable locale and profileIconSize. profileIconSize is not a property; it is fixed at
 * SQUARE_320, and hashCode and toString repeat that constant. NgpSsoLoginMutationAdapter parses
 * the response. document() always throws.
 */
package app.ngp

import app.graphql.adapters.NgpSsoLoginMutationAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLMutation
import app.graphql.json.JsonWriter
import app.media.ProfileIconSize

public data class NgpSsoLoginMutation(
  public val ssoToken: String,
  public val locale: String?,
) : GraphQLMutation {
  override fun id(): String = "db76ab2b-bab2-49ba-86c1-8d5edc92fcb1"

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. " +
      "Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpSSOLogin"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ssoToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, ssoToken)
    // The profile icon size is always sent as SQUARE_320.
    writer.name("profileIconSize")
    writer.value("SQUARE_320")
    writer.name("locale")
    // The locale is passed to OptionalStringAdapter even when it is null, so the locale key is
    // written in every case.
    Adapters.OptionalStringAdapter.toJson(writer, customScalarAdapters, locale)
  }

  override fun adapter(): Adapter<OperationData> = NgpSsoLoginMutationAdapter

  /**
   * Because SQUARE_320 is the same for every instance, mixing it in with the 31 multiplier keeps
   * this hash consistent with the generated equals, which compares only ssoToken and locale.
   */
  override fun hashCode(): Int {
    var result = ssoToken.hashCode()
    result = result * 31 + ProfileIconSize.SQUARE_320.hashCode()
    result = result * 31 + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "NgpSSOLoginMutation(ssoToken=$ssoToken, profileIconSize=${ProfileIconSize.SQUARE_320}, locale=$locale)"

}
