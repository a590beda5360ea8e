/*
 * Defines a GraphQL operation that takes no variables and is identified by a fixed id string and
 * name. Its response is read into NgpProgressGetSlotIds through NgpProgressGetSlotIdsAdapter. The
 * operation text is not kept, so d throws and only c identifies the operation.
 */
package app.ngp

import app.graphql.adapters.NgpProgressGetSlotIdsAdapter
import s5.a_2
import s5.b_2
import s5.e0_2
import s5.m_2
import w5.g_2

class NgpProgressGetSlotIdsQuery : e0_2<NgpProgressGetSlotIds> {
    override fun d(): String =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun c(): String = "b56dcde7-69ba-4f12-a723-a5fac3606e24"

    override fun name(): String = "NgpProgressGetSlotIds"

    override fun a(writer: g_2, customScalarAdapters: m_2) {
        // This operation has no variables to write.
    }

    /**
     * Builds the response adapter by passing NgpProgressGetSlotIdsAdapter to b_2.d.
     */
    override fun b(): a_2<NgpProgressGetSlotIds> =
            b_2.d(NgpProgressGetSlotIdsAdapter, false, 1, null)
}
