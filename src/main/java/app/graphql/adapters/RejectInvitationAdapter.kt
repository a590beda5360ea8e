/*
 * Reads and writes FriendshipRejectInvitationData, whose one field ngpFriendship_rejectInvitation
 * holds a FriendshipRejectInvitationResult. That result goes through
 * FriendshipRejectInvitationResultAdapter wrapped with b_2.c(..., true). fromJson loops while
 * reader.g0 returns 0 and stops on any other value. writeValue, called by toJson, writes the field
 * name and then the value.
 */
package app.graphql.adapters

import app.ngp.FriendshipRejectInvitationData
import app.ngp.FriendshipRejectInvitationResult
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

/** Root-data adapter for [FriendshipRejectInvitationData]. */
@Suppress("UNUSED_PARAMETER")
object RejectInvitationAdapter : a_2<FriendshipRejectInvitationData> {
    private val responseNames = listOf("ngpFriendship_rejectInvitation")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): FriendshipRejectInvitationData {
        // Null until index 0 is matched, and it is checked only when the result is constructed.
        var rejectInvitation: FriendshipRejectInvitationResult? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    rejectInvitation =
                        b_2.c(
                            FriendshipRejectInvitationResultAdapter,
                            true,
                        ).fromJson(
                            reader,
                            customScalarAdapters,
                        )
                }

                else -> break
            }
        }

        // The !! throws NullPointerException when the field never appeared, so a successful read
        // always holds a result.
        return FriendshipRejectInvitationData(
            rejectInvitation = rejectInvitation!!,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: FriendshipRejectInvitationData,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: FriendshipRejectInvitationData,
    ) {
        with(writer) {
            l0("ngpFriendship_rejectInvitation")

            // Uses the same b_2.c(..., true) wrapper as fromJson, with no b_2.a layer as in
            // AchievementUnlockAdapter, because this field holds one result, not a list.
            b_2.c(FriendshipRejectInvitationResultAdapter, true).toJson(
                this,
                customScalarAdapters,
                value.rejectInvitation,
            )
        }
    }
}
