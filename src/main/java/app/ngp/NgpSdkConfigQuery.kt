/*
 * Describes the NgpSdkConfig operation, with optional Android params as its only variable and
 * NgpSdkConfigAdapter reading the result. Because it is a data class, two queries with equal
 * params compare equal.
 */
package app.ngp

import app.adapters.AndroidParamsAdapter
import app.graphql.adapters.NgpSdkConfigAdapter
import app.media.AndroidParamsModel

data class NgpSdkConfigQuery( val params: AndroidParamsModel?) :
    s5.e0_2<NgpSdkConfig> {
    override fun c(): String = "4bc36375-dc56-40aa-b786-7dc4231fe7fd"

    override fun d(): String =
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "NgpSdkConfig"

    /**
     * Passes the "params" key to the writer, then writes the value itself.
     */
    override fun a(writer: w5.g_2, customScalarAdapters: s5.m_2) {
        writer.l0("params")
        // params may be null; it goes to toJson on an adapter built from AndroidParamsAdapter,
        // together with the same writer and scalar adapters.
        s5.b_2.b(s5.b_2.d(AndroidParamsAdapter.INSTANCE)).toJson(writer, customScalarAdapters, params)
    }

    override fun b(): s5.a_2<NgpSdkConfig> = s5.b_2.d(NgpSdkConfigAdapter.INSTANCE)
}
