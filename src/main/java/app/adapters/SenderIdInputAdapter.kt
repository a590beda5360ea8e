/*
 * Writes a FriendshipAcceptInvitationInput as one required string field, senderId, into a JSON
 * object that the caller opens and closes. fromJson never builds a value. It throws the "Input
 * type used in output position" error from InputOutputErrors instead.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.FriendshipAcceptInvitationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SenderIdInputAdapter : Adapter<FriendshipAcceptInvitationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipAcceptInvitationInput {
        throw InputOutputErrors.invalidPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: FriendshipAcceptInvitationInput) {
        // The key name "senderId" is what the server sees, so renaming the Kotlin property does
        // not change the request.
        writer.name("senderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
}
