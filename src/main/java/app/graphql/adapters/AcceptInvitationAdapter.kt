/*
 * Converts the AcceptInvitation GraphQL response between JSON and AcceptInvitationData, delegating
 * the single nested result in both directions to AcceptInvitationResultAdapter.
 */
package app.graphql.adapters

import app.ngp.AcceptInvitationData
import app.ngp.AcceptInvitationResult
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

/**
 * Adapter for the AcceptInvitation response.
 * Extracts the nested ngpFriendship_acceptInvitation from the data wrapper.
 */
object AcceptInvitationAdapter : Adapter<AcceptInvitationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationData {
        var ngpFriendshipAcceptInvitation: AcceptInvitationResult? = null
        while (true) {
            // selectName gives the next field's index in RESPONSE_NAMES; only index 0 is handled,
            // and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    ngpFriendshipAcceptInvitation = Adapters.c(AcceptInvitationResultAdapter, true).fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // The !! throws NullPointerException if the field never appeared, so a response without
        // the result fails rather than building an empty wrapper.
        return AcceptInvitationData(ngpFriendshipAcceptInvitation!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptInvitationData) {
        writer.l0("ngpFriendship_acceptInvitation")
        Adapters.c(AcceptInvitationResultAdapter, true).toJson(writer, customScalarAdapters, value.ngpFriendshipAcceptInvitation)
    }

    private val RESPONSE_NAMES = listOf("ngpFriendship_acceptInvitation")
}
