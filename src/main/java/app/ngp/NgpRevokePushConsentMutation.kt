/*
 * Describes a GraphQL mutation that is identified by a fixed id and name and takes a single
 * variable, pushDeviceToken, written as a JSON string. document() always throws, so the id is the
 * only way to refer to the operation. RevokePushConsentAdapter parses the response into
 * OperationData.
 */
package app.ngp

import app.graphql.adapters.RevokePushConsentAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLMutation
import app.graphql.json.JsonWriter

public data class NgpRevokePushConsentMutation(
  public val pushDeviceToken: String,
) : GraphQLMutation {
  override fun id(): String = "4bfa8dd0-684e-472e-89ed-983cd5ea8713"

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. " +
      "Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpRevokePushConsent"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("pushDeviceToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, pushDeviceToken)
  }

  override fun adapter(): Adapter<OperationData> = RevokePushConsentAdapter

}
