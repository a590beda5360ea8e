/*
 * Defines a GraphQL operation that takes no variables and is identified by a fixed id string and
 * name. Its response is read into NgpCurrentPlayer through NgpCurrentPlayerAdapter. The operation
 * text is not kept, so d throws and only c gives the id.
 */
package app.ngp

import app.graphql.adapters.NgpCurrentPlayerAdapter
import s5.a_2
import s5.b_2
import s5.e0_2
import s5.m_2
import w5.g_2

class NgpFriendshipRecommendedFriendsQuery : e0_2<NgpCurrentPlayer> {
    override fun d(): String =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun c(): String = "7e151112-9f02-4944-9e17-9dc38aa15f7a"

    override fun name(): String = "NgpFriendshipRecommendedFriends"

    override fun a(writer: g_2, customScalarAdapters: m_2) {
        // This operation has no variables to write.
    }

    /**
     * Builds the response adapter by passing NgpCurrentPlayerAdapter to b_2.d.
     */
    override fun b(): a_2<NgpCurrentPlayer> =
            b_2.d(NgpCurrentPlayerAdapter, false, 1, null)
}
