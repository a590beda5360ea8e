/*
 * Reads and writes LimitsResult, which carries __typename plus either limits data or a
 * limits-exceeded error. After reading __typename, fromJson calls reader.k() before each of the
 * two type checks and delegates to LimitsAdapter or ReasonAdapter2 when that check passes. toJson
 * writes __typename and then each non-null part.
 */
package app.graphql.adapters

import app.ngp.LimitsResult
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object LimitsResultAdapter : a_2<LimitsResult> {

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): LimitsResult {
    var typename: String? = null
    loop@ while(true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (typename == null) {
        throw IllegalStateException("__typename was not found".toString())
    } else {
      // rewind and read the fragment that matches __typename
      reader.k()
    }
    // A type name that matches neither check gives a result with both parts null, not an error.
    val ngpToken = if (i_2.a(i_2.c("NGPLimits"), customScalarAdapters.f(), typename)) LimitsAdapter.fromJson(reader, customScalarAdapters) else null

    reader.k()
    val onNGPLimitsExceededError = if (i_2.a(i_2.c("NGPLimitsExceededError"), customScalarAdapters.f(), typename)) ReasonAdapter2.fromJson(reader, customScalarAdapters) else null
    return LimitsResult(
      typename = typename,
      ngpToken = ngpToken,
      limitsExceededError = onNGPLimitsExceededError
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: LimitsResult) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    // No field name is written before delegating, so the delegated output follows __typename
    // directly.
    if (value.ngpToken != null) {
      LimitsAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    }
    if (value.limitsExceededError != null) {
      ReasonAdapter2.toJson(writer, customScalarAdapters, value.limitsExceededError)
    }
  }
}

private val FIELD_NAMES = listOf(
  "__typename"
)
