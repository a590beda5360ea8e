/*
 * Reads and writes SavePreferredLanguageResult, which holds a __typename and three optional
 * branches. fromJson finds __typename and throws if it is absent. It then tries
 * PreferredLanguageAdapter, DescriptionAdapter8 and SavePreferredLanguageErrorAdapter in that
 * order, each only when i_2.a accepts its type literal for the typename, with reader.k() between
 * attempts. toJson writes __typename and then each non-null branch.
 */
package app.graphql.adapters

import app.ngp.PreferredLanguageInvalidError
import app.ngp.SavePreferredLanguageError
import app.ngp.SavePreferredLanguageResult
import app.ngp.SavePreferredLanguageSuccess
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object SavePreferredLanguageResultAdapter : a_2<SavePreferredLanguageResult> {

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): SavePreferredLanguageResult {
        var typename: String? = null

        // Find typename
        while (true) {
            // Any g0 result other than 0 stops the loop, keeping the last typename read.
            when (reader.g0(fieldNames)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename no branch can be chosen, so this throws IllegalStateException instead
        // of returning a result with every branch null.
        if (typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }

        // Rewind so that each possible type reads the object from its start
        reader.k()

        // Parse based on typename using the possible types for each field
        // Field: onSavePreferredLanguageSuccess
        val onSavePreferredLanguageSuccess: SavePreferredLanguageSuccess? = reader.takeIf {
            i_2.a(
                        i_2.c("NGPPlayer_SavePreferredLanguageSuccess"),
                        customScalarAdapters.f(),
                        typename!!
                        )
        }?.let {
            // The lambda ignores its argument and reads from reader directly, which is the same
            // object takeIf passed through.
            PreferredLanguageAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.k()

        // Field: onPreferredLanguageInvalidError
        val onPreferredLanguageInvalidError: PreferredLanguageInvalidError? = reader.takeIf {
            i_2.a(
                        i_2.c("NGPPlayer_PreferredLanguageInvalidError"),
                        customScalarAdapters.f(),
                        typename!!
                        )
        }?.let {
            DescriptionAdapter8.fromJson(reader, customScalarAdapters)
        }

        reader.k()

        // Field: onSavePreferredLanguageError
        val onSavePreferredLanguageError: SavePreferredLanguageError? = reader.takeIf { 
            i_2.a(
                        i_2.c("NGPPlayer_SavePreferredLanguageError"),
                        customScalarAdapters.f(),
                        typename!!
                        ) }
            ?.let {
            // This is the last branch, so no reader.k() call follows it.
            SavePreferredLanguageErrorAdapter.fromJson(it, customScalarAdapters)
            }


        return SavePreferredLanguageResult(
            typename = typename, 
            onSavePreferredLanguageSuccess = onSavePreferredLanguageSuccess, 
            onPreferredLanguageInvalidError = onPreferredLanguageInvalidError, 
            onSavePreferredLanguageError = onSavePreferredLanguageError
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: SavePreferredLanguageResult
    ) {
        writer.l0("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)

        // Writes follow the read order: onSavePreferredLanguageSuccess, then
        // onPreferredLanguageInvalidError, then onSavePreferredLanguageError.
        value.onSavePreferredLanguageSuccess?.let { data ->
            PreferredLanguageAdapter.toJson(
                writer,
                customScalarAdapters,
                data
            )
        }
        value.onPreferredLanguageInvalidError?.let { data ->
            DescriptionAdapter8.toJson(
                writer,
                customScalarAdapters,
                data
            )
        }
        value.onSavePreferredLanguageError?.let { data ->
            SavePreferredLanguageErrorAdapter.toJson(writer, customScalarAdapters, data)
        }
    }

    /**
     * Holds only __typename; branch fields are read by the branch adapters, not by this loop.
     */
    private val fieldNames = listOf("__typename")
}
