/*
 * Describes the NgpLogout operation with a fixed id string and no variables, and uses
 * LogoutAdapter to read the result as LogoutData.
 */
package app.ngp

import app.graphql.adapters.LogoutAdapter

class NgpLogoutQuery : s5.w_2 {
    override fun c(): String = "5d66034d-5907-439c-9533-a0a176ba40cf"
    
    /**
     * Throws on every call, so the operation offers its id but no document text.
     */
    override fun d(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "NgpLogout"

    override fun a(writer: w5.g_2, customScalarAdapters: s5.m_2) {}

    override fun b(): s5.a_2<LogoutData> = s5.b_2.d(LogoutAdapter.INSTANCE)

}
