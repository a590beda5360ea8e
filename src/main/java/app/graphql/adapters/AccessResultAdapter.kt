/*
 * Reads and writes NgpCheckAccess, which carries a __typename and two optional branches. fromJson
 * finds __typename and throws if it is missing. It then gives the reader to TokenRefreshAdapter or
 * ActionWithLocalizedStringAdapter only where i_2.a accepts the matching type literal, calling
 * reader.k() between the two attempts. toJson writes __typename and then each non-null branch.
 */
package app.graphql.adapters

import app.ngp.Access
import app.ngp.NgpAccessDeniedError
import app.ngp.NgpCheckAccess
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object AccessResultAdapter : a_2<NgpCheckAccess> {

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpCheckAccess {
        var typename: String? = null

        // Find typename
        while (true) {
            when (reader.g0(fieldNames)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }

        // Rewind so that each possible type reads the object from its start
        reader.k()

        // Parse based on typename using the possible types for each field
        // Field: onNgpAccess
        val onNgpAccess: Access? = reader.takeIf { 
            // When this returns false, takeIf yields null, the let block is skipped and
            // onNgpAccess stays null.
            i_2.a(
                        i_2.c("NGPAccess"),
                        customScalarAdapters.f(),
                        typename!!
                        ) }
            ?.let {
            TokenRefreshAdapter.fromJson(it, customScalarAdapters)
            }

        reader.k()

        // Field: onNgpAccessDeniedError
        val onNgpAccessDeniedError: NgpAccessDeniedError? = reader.takeIf { 
            // This check runs whatever the first branch decided, so both fields are set if i_2.a
            // accepts both literals for the same typename.
            i_2.a(
                        i_2.c("NGPAccessDeniedError"),
                        customScalarAdapters.f(),
                        typename!!
                        ) }
            ?.let {
            ActionWithLocalizedStringAdapter.fromJson(it, customScalarAdapters)
            }


        return NgpCheckAccess(
            typename = typename, 
            onNgpAccess = onNgpAccess, 
            onNgpAccessDeniedError = onNgpAccessDeniedError
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NgpCheckAccess
    ) {
        writer.l0("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)

        // onNgpAccess goes through TokenRefreshAdapter in both directions, so changing the adapter
        // on one side alone breaks round trips.
        value.onNgpAccess?.let { data ->
            TokenRefreshAdapter.toJson(
                writer,
                customScalarAdapters,
                data
            )
        }
        value.onNgpAccessDeniedError?.let { data ->
            ActionWithLocalizedStringAdapter.toJson(writer, customScalarAdapters, data)
        }
    }

    private val fieldNames = listOf("__typename")
}
