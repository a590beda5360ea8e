/*
 * Reads and writes NgpPlayerPrivacyAddBlock, which holds one success type or one of three error
 * types chosen by __typename. fromJson reads __typename first and throws if it is absent. For each
 * of the four candidate types it then calls reader.k() and, when i_2.a accepts typename against
 * that type's name, parses the same object with the matching adapter; every other branch stays
 * null. writeValue writes __typename and then passes the same writer to the adapter of each
 * non-null branch, in the same order as fromJson.
 */
package app.graphql.adapters

import app.ngp.BlockedId
import app.ngp.ContentDescriptionQuery
import app.ngp.NgpPlayerPrivacyAddBlock
import app.ngp.PlayerToBeBlockedNotFoundErrorQuery
import app.ngp.SelfPlayerBlockErrorQuery
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

@Suppress("UNUSED_PARAMETER")
object PlayerPrivacyAdapter : a_2<NgpPlayerPrivacyAddBlock> {
    private val responseNames = listOf("__typename")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): NgpPlayerPrivacyAddBlock {
        // Only __typename is in responseNames, so this loop collects just that field before any
        // branch is tried.
        var typename: String? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    typename =
                        b_2.a.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                }

                else -> break
            }
        }

        // Without __typename none of the four checks could run, so the read fails with
        // IllegalStateException.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // reader.k() runs before each of the four checks whether or not an earlier branch matched,
        // keeping one call paired with each check.
        reader.k()
        // Example: typename "NGPPlayerPrivacy_AddPlayerBlockSuccess", when accepted by i_2.a,
        // fills onAddPlayerBlockSuccess through BlockedIdAdapter. The three error branches then
        // stay null, provided their own checks reject it.
        val onAddPlayerBlockSuccess: BlockedId? =
            when {
                i_2.a(
                    i_2.c("NGPPlayerPrivacy_AddPlayerBlockSuccess"),
                    customScalarAdapters.f(),
                    typename,
                ) ->
                    BlockedIdAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                else -> null
            }
        reader.k()
        val selfPlayerBlockError: SelfPlayerBlockErrorQuery? =
            when {
                i_2.a(
                    i_2.c("NGPPlayerPrivacy_SelfPlayerBlockError"),
                    customScalarAdapters.f(),
                    typename,
                ) ->
                    SelfPlayerBlockErrorAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                else -> null
            }
        reader.k()
        // This branch stores a ContentDescriptionQuery read by ContentDescriptionAdapter, while
        // the other error branches use adapters named after their own error.
        val duplicatePlayerBlockError: ContentDescriptionQuery? =
            when {
                i_2.a(
                    i_2.c("NGPPlayerPrivacy_DuplicatePlayerBlockError"),
                    customScalarAdapters.f(),
                    typename,
                ) ->
                    ContentDescriptionAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                else -> null
            }
        reader.k()
        // The checks are independent, not chained with else, so the result depends only on i_2.a
        // for each name and not on earlier matches.
        val playerToBeBlockedNotFoundError: PlayerToBeBlockedNotFoundErrorQuery? =
            when {
                i_2.a(
                    i_2.c(
                        "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError",
                    ),
                    customScalarAdapters.f(),
                    typename,
                ) ->
                    PlayerToBeBlockedNotFoundErrorAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                else -> null
            }
        // All four branch properties are passed even when null. Which case occurred is told by
        // typename or by which branch is non-null.
        return NgpPlayerPrivacyAddBlock(
            typename = typename,
            onAddPlayerBlockSuccess = onAddPlayerBlockSuccess,
            selfPlayerBlockError = selfPlayerBlockError,
            duplicatePlayerBlockError = duplicatePlayerBlockError,
            playerToBeBlockedNotFoundError = playerToBeBlockedNotFoundError,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        `value`: NgpPlayerPrivacyAddBlock,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NgpPlayerPrivacyAddBlock,
    ) {
        with(writer) {
            // __typename is always written first, matching the order in which fromJson reads it
            // before any branch.
            l0("__typename")
            b_2.a.toJson(this, customScalarAdapters, value.typename)
            // Each branch is written only when non-null and without a field name of its own, so
            // its fields merge into the object after __typename.
            if (value.onAddPlayerBlockSuccess != null) {
                BlockedIdAdapter.writeValue(
                    this,
                    customScalarAdapters,
                    value.onAddPlayerBlockSuccess,
                )
            }
            if (value.selfPlayerBlockError != null) {
                SelfPlayerBlockErrorAdapter.writeValue(
                    this,
                    customScalarAdapters,
                    value.selfPlayerBlockError,
                )
            }
            if (value.duplicatePlayerBlockError != null) {
                ContentDescriptionAdapter.writeValue(
                    this,
                    customScalarAdapters,
                    value.duplicatePlayerBlockError,
                )
            }
            // With exactly one branch set, the output is __typename plus that one type's fields.
            // With none set, it is __typename alone.
            if (value.playerToBeBlockedNotFoundError != null) {
                PlayerToBeBlockedNotFoundErrorAdapter.writeValue(
                    this,
                    customScalarAdapters,
                    value.playerToBeBlockedNotFoundError,
                )
            }
        }
    }
}
