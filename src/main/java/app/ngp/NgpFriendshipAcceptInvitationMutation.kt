/*
 * Apollo mutation that accepts a friendship invitation. serializeVariables writes the input object
 * under the variable name input, adapter() decodes the reply into
 * NgpFriendshipAcceptInvitationData, and id() plus name() identify the operation. document()
 * always throws because no document text is held.
 */
package app.ngp

import app.adapters.SenderIdInputAdapter
import app.graphql.adapters.AcceptInvitationAdapter
import app.media.NGPFriendshipAcceptInvitationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class NgpFriendshipAcceptInvitationMutation(
  val input: NGPFriendshipAcceptInvitationInput,
) : Mutation<NgpFriendshipAcceptInvitationData> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("input")
    // obj() wraps SenderIdInputAdapter so the input is written as a nested JSON object under the
    // key written just above.
    SenderIdInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<NgpFriendshipAcceptInvitationData> =
      AcceptInvitationAdapter.obj()

  override fun id(): String =
      "7dfe3ed7-07e1-4cd2-be4c-7bd78d8f0996"

  override fun name(): String = "NgpFriendshipAcceptInvitation"

  override fun document(): String = throw
      IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object
}
