/*
 * Reads and writes OnNgpCurrentPlayer, pairing the player's id with its list of received
 * invitations; each list item goes through ReceivedInvitationAdapter, and toJson writes the fields
 * in RESPONSE_NAMES order.
 */
package app.graphql.adapters

import app.ngp.OnNgpCurrentPlayer
import app.ngp.ReceivedInvitation
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object ReceivedInvitationsAdapter : Adapter<OnNgpCurrentPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpCurrentPlayer {
        var id: String? = null
        var friendshipReceivedInvitations: List<ReceivedInvitation>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    friendshipReceivedInvitations = Adapters.a(Adapters.d(ReceivedInvitationAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Both fields are required: the !! throws NullPointerException if either id or
        // friendshipReceivedInvitations never appeared, so even an empty list must be present as a
        // field.
        return OnNgpCurrentPlayer(id!!, friendshipReceivedInvitations!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpCurrentPlayer) {
        writer.l0("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.l0("friendshipReceivedInvitations")
        Adapters.a(Adapters.d(ReceivedInvitationAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.friendshipReceivedInvitations)
    }

    /**
     * Position gives the index: "id" is 0 and "friendshipReceivedInvitations" is 1, matching the
     * fromJson branches.
     */
    private val RESPONSE_NAMES = listOf("id", "friendshipReceivedInvitations")
}
