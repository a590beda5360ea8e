/*
 * Describes a GraphQL query with no variables whose reply is parsed by
 * NgpLoginConfigurationQueryResponseAdapter. Because document() always throws, the operation is
 * identified only by id(), which must stay equal to OPERATION_ID. There is no equals or hashCode
 * override, so two instances compare by identity.
 */
package app.ngp

import app.graphql.adapters.NgpLoginConfigurationQueryResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpLoginConfigurationQuery : Query<Query.Data> {

  override fun name(): String = "NgpLoginConfiguration"

  override fun id(): String = "af346365-b3b7-4bb7-bff2-1eec02166421"

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables to write.
  }

  override fun adapter(): Adapter<Query.Data> = NgpLoginConfigurationQueryResponseAdapter.obj()

  companion object {
    const val OPERATION_ID: String = "af346365-b3b7-4bb7-bff2-1eec02166421"
  }
}
