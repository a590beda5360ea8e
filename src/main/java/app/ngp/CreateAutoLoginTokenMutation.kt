/*
 * Describes the createAutoLoginToken mutation. Method a writes the tokenScope key and then the
 * scope's raw value. Method b passes AutoLoginTokenAdapter to b_2.d. Methods c and name return
 * fixed strings.
 */
package app.ngp

import app.graphql.adapters.AutoLoginTokenAdapter
import app.media.TokenScope
import s5.b_2
import s5.m_2
import s5.w_2
import w5.g_2

data class CreateAutoLoginTokenMutation(
    @JvmField val tokenScope: TokenScope
) : w_2<Data> {
    override fun a(writer: g_2, customScalarAdapters: m_2) {
        writer.l0("tokenScope")
        writer.A(tokenScope.rawValue)

    }

    override fun b() =
        b_2.d(AutoLoginTokenAdapter, false, 1, null)

    override fun c(): String = "7be5271f-0c25-4f0d-b2ad-917f3e30559b"

    /**
     * Always throws IllegalStateException, so no caller can rely on getting the query text.
     */
    override fun d(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "createAutoLoginToken"

    companion object
}
