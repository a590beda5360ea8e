/*
 * Describes the upiHandleAvailability operation for one handle, and UpiHandleAvailabilityAdapter
 * reads the result. Because it is a data class, two queries with the same handle compare equal.
 */
package app.ngp

import app.graphql.adapters.UpiHandleAvailabilityAdapter

data class UpiHandleAvailabilityQuery(val handle: String) : s5.e0_2<UpiHandleAvailability> {
    override fun c(): String = "63b7d716-228e-4d5e-b01e-4f19d3d046ea"

    override fun d(): String =
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "upiHandleAvailability"

    override fun a(writer: w5.g_2, customScalarAdapters: s5.m_2) {
        writer.l0("handle")
        // Writes the non-null handle string after its "handle" key by passing it, with the writer
        // and scalar adapters, to toJson.
        s5.b_2.a.toJson(writer, customScalarAdapters, handle)
    }

    override fun b(): s5.a_2<UpiHandleAvailability> = s5.b_2.d(UpiHandleAvailabilityAdapter.INSTANCE)
}
