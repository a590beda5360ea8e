/*
 * Describes the GetAggregatedStatValue query, which takes one variable, the aggregated stat name.
 * Method a writes that variable. Method b gives the result adapter through b_2.d. Methods c and
 * name return fixed strings, and d throws.
 */
package app.ngp

import app.graphql.adapters.AggregatedStatValueQueryAdapter
import s5.b_2
import s5.e0_2
import s5.m_2
import w5.g_2

data class GetAggregatedStatValueQuery(@JvmField val aggregatedStatName: String) : e0_2<Data> {

    /**
     * Writes the key first and then hands the name to b_2.a.toJson, so the value is paired with
     * the key written just before it.
     */
    override fun a(writer: g_2, customScalarAdapters: m_2) {
        writer.l0("aggregatedStatName")
        b_2.a.toJson(
            writer,
            customScalarAdapters,
            aggregatedStatName
        )
    }

    override fun b() =
        b_2.d(AggregatedStatValueQueryAdapter, false, 1, null)

    override fun c(): String = "b932979a-2515-41a3-a509-21aaa38e0c04"

    /**
     * Throws on every call, so any code path that needs the document text fails here.
     */
    override fun d(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")


    override fun name(): String = "GetAggregatedStatValue"

    companion object
}
