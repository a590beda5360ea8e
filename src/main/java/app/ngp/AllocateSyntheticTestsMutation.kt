/*
 * Describes a GraphQL mutation that sends one app-version value and reads the reply through
 * AllocateSyntheticTestsMutationResponseAdapter. serializeVariables writes the appData variable,
 * adapter() supplies the parser for Mutation.Data, and id() identifies the operation, since
 * document() always throws. Equality and hashing depend only on appData, so two instances with
 * equal app data count as the same operation.
 */
package app.ngp

import app.adapters.AppVersionAdapter
import app.graphql.adapters.AllocateSyntheticTestsMutationResponseAdapter
import app.media.AppVersionModel
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class AllocateSyntheticTestsMutation(
  val appData: AppVersionModel,
) : Mutation<Mutation.Data> {

  override fun name(): String = "AllocateSyntheticTests"

  /**
   * Returns the same value as OPERATION_ID, so the two must change together.
   */
  override fun id(): String = "361bd861-63c6-41c5-8491-e2b753667534"

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("appData")
    // obj() wraps AppVersionAdapter so the value is written as a JSON object under the appData
    // name.
    AppVersionAdapter.obj().toJson(writer, customScalarAdapters, appData)
  }

  override fun adapter(): Adapter<Mutation.Data> =
      AllocateSyntheticTestsMutationResponseAdapter.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AllocateSyntheticTestsMutation) return false

    return appData == other.appData
  }

  override fun hashCode(): Int = appData.hashCode()

  override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

  companion object {
    const val OPERATION_ID: String = "361bd861-63c6-41c5-8491-e2b753667534"
  }
}
