/*
 * Reads and writes OnUpiSetHandleSuccess, whose single "handle" field is passed to
 * HandleValueAdapter through the b_2.d and b_2.b wrapping, used the same way on both sides.
 */
package app.graphql.adapters

import app.ngp.Handle
import app.ngp.OnUpiSetHandleSuccess
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object HandleAdapter2 : a_2<OnUpiSetHandleSuccess> {

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnUpiSetHandleSuccess {
        var handle: Handle? = null
        loop@ while (true) {
            when (reader.g0(FIELD_NAMES)) {
                0 -> handle = b_2.b(b_2.d(HandleValueAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // handle is passed as read, so the result holds null when the field never appeared.
        return OnUpiSetHandleSuccess(handle)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OnUpiSetHandleSuccess) {
        writer.l0("handle")
        b_2.b(b_2.d(HandleValueAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.handle)
    }
}

private val FIELD_NAMES = listOf("handle")
