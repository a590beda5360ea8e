/*
 * Reads and writes PlayerSuggestHandle, a __typename plus three optional branches:
 * SuggestedHandle, HandleSuggestionsPoolExhaustedError and SuggestHandleThrottledError. fromJson
 * finds __typename and throws when it is absent. It then runs SuggestHandleAdapter, MessageAdapter
 * and SuggestHandleErrorAdapter in that order, each only if i_2.a accepts that branch's type
 * literal for the typename, calling reader.k() between attempts. toJson writes __typename and then
 * every non-null branch.
 */
package app.graphql.adapters

import app.ngp.HandleSuggestionsPoolExhaustedError
import app.ngp.PlayerSuggestHandle
import app.ngp.SuggestHandleThrottledError
import app.ngp.SuggestedHandle
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object SuggestHandleResultAdapter : a_2<PlayerSuggestHandle> {

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PlayerSuggestHandle {
        var typename: String? = null

        // Find typename
        while (true) {
            // If the key repeats, the last value read for index 0 wins; any other g0 result ends
            // the loop.
            when (reader.g0(fieldNames)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // typename is checked once here, and the branch checks below rely on it through
        // typename!!.
        if (typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }

        // Rewind so that each possible type reads the object from its start
        reader.k()

        // Parse based on typename using the possible types for each field
        // Field: onSuggestedHandle
        val onSuggestedHandle: SuggestedHandle? = reader.takeIf {
            // If this call returns false, the field is null and SuggestHandleAdapter reads
            // nothing.
            i_2.a(
                        i_2.c("NGPPlayer_SuggestedHandle"),
                        customScalarAdapters.f(),
                        typename!!
                        )
        }?.let {
            SuggestHandleAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.k()

        // Field: onHandleSuggestionsPoolExhaustedError
        val onHandleSuggestionsPoolExhaustedError: HandleSuggestionsPoolExhaustedError? = reader.takeIf {
            i_2.a(
                        i_2.c("NGPPlayer_HandleSuggestionsPoolExhaustedError"),
                        customScalarAdapters.f(),
                        typename!!
                        )
        }?.let {
            MessageAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.k()

        // Field: onSuggestHandleThrottledError
        val onSuggestHandleThrottledError: SuggestHandleThrottledError? = reader.takeIf { 
            // onSuggestHandleThrottledError depends only on this check; when i_2.a returns false,
            // the field stays null.
            i_2.a(
                        i_2.c("NGPPlayer_SuggestHandleThottledError"),
                        customScalarAdapters.f(),
                        typename!!
                        ) }
            ?.let {
            SuggestHandleErrorAdapter.fromJson(it, customScalarAdapters)
            }


        return PlayerSuggestHandle(
            typename = typename, 
            onSuggestedHandle = onSuggestedHandle, 
            onHandleSuggestionsPoolExhaustedError = onHandleSuggestionsPoolExhaustedError, 
            onSuggestHandleThrottledError = onSuggestHandleThrottledError
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: PlayerSuggestHandle
    ) {
        writer.l0("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)

        // Each branch is written with the same adapter that fromJson reads it with, which keeps
        // the two directions paired.
        value.onSuggestedHandle?.let { data ->
            SuggestHandleAdapter.toJson(
                writer,
                customScalarAdapters,
                data
            )
        }
        value.onHandleSuggestionsPoolExhaustedError?.let { data ->
            MessageAdapter.toJson(
                writer,
                customScalarAdapters,
                data
            )
        }
        value.onSuggestHandleThrottledError?.let { data ->
            SuggestHandleErrorAdapter.toJson(writer, customScalarAdapters, data)
        }
    }

    /**
     * Only __typename is looked for directly; branch fields are left to the branch adapters.
     */
    private val fieldNames = listOf("__typename")
}
