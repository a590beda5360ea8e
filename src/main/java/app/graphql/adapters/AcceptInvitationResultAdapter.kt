/*
 * Reads and writes an AcceptInvitationResult, a value with one __typename and three optional
 * branches. fromJson collects __typename, throws if it is absent, and then offers the reader to
 * each branch adapter in turn. A branch is kept only when i_2.a accepts that branch's type literal
 * for the typename, and reader.k() is called between the attempts. toJson mirrors this by writing
 * __typename and then every non-null branch.
 */
package app.graphql.adapters

import app.ngp.AcceptInvitationResult
import app.ngp.AcceptInvitationSuccess
import app.ngp.InvitationNotFoundError
import app.ngp.NgpFriendshipAcceptError
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object AcceptInvitationResultAdapter : a_2<AcceptInvitationResult> {

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): AcceptInvitationResult {
        var typename: String? = null

        // Find typename
        while (true) {
            // Each g0 result of 0 stores the next value as typename, so a repeated key leaves the
            // last one; any other result ends the loop.
            when (reader.g0(fieldNames)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws here, so the branch checks below can use typename!! without
        // failing.
        if (typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }

        // Rewind so that each possible type reads the object from its start
        reader.k()

        // Parse based on typename using the possible types for each field
        // Field: onAcceptInvitationSuccess
        val onAcceptInvitationSuccess: AcceptInvitationSuccess? = reader.takeIf {
            // takeIf yields the reader only when this check returns true; otherwise the field is
            // null and AcceptInvitationSuccessAdapter reads nothing.
            i_2.a(
                        i_2.c("NGPFriendship_AcceptInvitationSuccess"),
                        customScalarAdapters.f(),
                        typename!!
                        )
        }?.let {
            AcceptInvitationSuccessAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.k()

        // Field: onInvitationNotFoundError
        val onInvitationNotFoundError: InvitationNotFoundError? = reader.takeIf {
            i_2.a(
                        i_2.c("NGPFriendship_InvitationNotFoundError"),
                        customScalarAdapters.f(),
                        typename!!
                        )
        }?.let {
            InvitationNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.k()

        // Field: onNgpFriendshipAcceptError
        val onNgpFriendshipAcceptError: NgpFriendshipAcceptError? = reader.takeIf { 
            i_2.a(
                        i_2.c("NGPFriendship_AcceptInvitationError"),
                        customScalarAdapters.f(),
                        typename!!
                        ) }
            ?.let {
            // This branch uses it, the same reader that takeIf returned, and as the last branch it
            // has no reader.k() call after it.
            DescriptionAdapter9.fromJson(it, customScalarAdapters)
            }


        return AcceptInvitationResult(
            typename = typename, 
            onAcceptInvitationSuccess = onAcceptInvitationSuccess, 
            onInvitationNotFoundError = onInvitationNotFoundError, 
            onNgpFriendshipAcceptError = onNgpFriendshipAcceptError
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: AcceptInvitationResult
    ) {
        writer.l0("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)

        // If several branches are non-null, each is written in turn to the same writer, in the
        // order fromJson reads them.
        value.onAcceptInvitationSuccess?.let { data ->
            AcceptInvitationSuccessAdapter.toJson(writer, customScalarAdapters, data)
        }
        value.onInvitationNotFoundError?.let { data ->
            InvitationNotFoundErrorAdapter.toJson(writer, customScalarAdapters, data)
        }
        value.onNgpFriendshipAcceptError?.let { data ->
            DescriptionAdapter9.toJson(
                writer,
                customScalarAdapters,
                data
            )
        }
    }

    /**
     * Holds only __typename, so index 0 from g0 is the one key this loop handles.
     */
    private val fieldNames = listOf("__typename")
}
