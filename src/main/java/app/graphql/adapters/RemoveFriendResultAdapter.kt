/*
 * Parses and writes the RemoveFriend GraphQL result, whose shape depends on __typename. fromJson
 * reads __typename, then rewinds before each of three fragment adapters (success, friendship not
 * found, error) and runs each one whose check passes for that typename, leaving the others null;
 * toJson writes __typename followed by each non-null fragment in that same order.
 */
package app.graphql.adapters

import app.ngp.RemoveFriendResult
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import s5.i_2
import w5.JsonReader
import w5.JsonWriter

object RemoveFriendResultAdapter : Adapter<RemoveFriendResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Other fields are left for the fragment adapters; the loop stops as soon as
                // selectName yields anything but 0.
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fails with IllegalStateException and this message when __typename is missing, since
        // every fragment check below needs a non-null typename.
        checkNotNull(typename) {
            "__typename was not found"
        }
        // Rewind so each fragment adapter reads the object from the start
        reader.k()
        val removeFriendSuccess = when {
            i_2.a(i_2.c("NGPFriendship_RemoveFriendSuccess"), customScalarAdapters.f(), typename) -> RemoveFriendSuccessDataAdapter.fromJson(
                reader, customScalarAdapters
            )
            else -> null
        }
        reader.k()
        val friendshipNotFoundError = when {
            i_2.a(i_2.c("NGPFriendship_FriendshipNotFoundError"), customScalarAdapters.f(), typename) -> FriendshipNotFoundDataAdapter.fromJson(
                reader, customScalarAdapters
            )
            else -> null
        }
        reader.k()
        val removeFriendError = when {
            i_2.a(i_2.c("NGPFriendship_RemoveFriendError"), customScalarAdapters.f(), typename) -> RemoveFriendErrorAdapter.fromJson(
                reader, customScalarAdapters
            )
            else -> null
        }
        // A typename that no check accepts still parses, giving a result whose three fragment
        // fields are all null.
        return RemoveFriendResult(typename, removeFriendSuccess, friendshipNotFoundError, removeFriendError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFriendResult) {
        writer.l0("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.removeFriendSuccess != null) {
            RemoveFriendSuccessDataAdapter.write(writer, customScalarAdapters, value.removeFriendSuccess)
        }
        if (value.friendshipNotFoundError != null) {
            FriendshipNotFoundDataAdapter.write(writer, customScalarAdapters, value.friendshipNotFoundError)
        }
        if (value.removeFriendError != null) {
            RemoveFriendErrorAdapter.write(writer, customScalarAdapters, value.removeFriendError)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
