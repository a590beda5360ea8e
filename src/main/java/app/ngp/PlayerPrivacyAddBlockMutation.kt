/*
 * Describes a GraphQL mutation, identified by a fixed id and the name NgpPlayerPrivacyAddBlock,
 * that takes one variable, a PlayerPrivacyAddBlockInput object. serializeVariables writes that
 * object under the key input through PlayerPrivacyAddBlockInputAdapter wrapped in NullableAdapter.
 * AddPlayerBlockAdapter parses the response. document() always throws, so the operation is sent by
 * id only.
 */
package app.ngp

import app.adapters.PlayerPrivacyAddBlockInputAdapter
import app.graphql.adapters.AddPlayerBlockAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLMutation
import app.graphql.json.JsonWriter
import app.media.PlayerPrivacyAddBlockInput

public data class PlayerPrivacyAddBlockMutation(
  public val input: PlayerPrivacyAddBlockInput,
) : GraphQLMutation {
  override fun id(): String = "3f189ecc-5b41-4622-8394-08f8c12f4fa3"

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. " +
      "Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpPlayerPrivacyAddBlock"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    Adapters.NullableAdapter(PlayerPrivacyAddBlockInputAdapter).toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<OperationData> = AddPlayerBlockAdapter

  override fun toString(): String = "NgpPlayerPrivacyAddBlockMutation(input=$input)"

}
