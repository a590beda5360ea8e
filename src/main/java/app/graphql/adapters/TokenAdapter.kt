/*
 * Reads and writes NgpAccessToken, whose one field, token, is required and travels under the key
 * "token" through b_2.a.
 */
package app.graphql.adapters

import app.ngp.NgpAccessToken
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object TokenAdapter : a_2<NgpAccessToken> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpAccessToken {
        var token: String? = null

        while (true) {
            when (reader.g0(fieldNames)) {
                0 -> token = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no token was read, the !! throws NullPointerException instead of building an
        // NgpAccessToken with a null value.
        return NgpAccessToken(
            token = token!!,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NgpAccessToken
    ) {
        writer.l0("token")
        b_2.a.toJson(writer, customScalarAdapters, value.token)
    }

    private val fieldNames = listOf("token")
}
