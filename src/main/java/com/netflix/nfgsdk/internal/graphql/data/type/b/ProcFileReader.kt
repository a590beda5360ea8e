package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.hasAttemptRemaining

import t2.f_2
import t2.g_2

object ProcFileReader : Adapter<hasAttemptRemaining> {
  /**
   * Reads a JSON string and maps it through hasAttemptRemaining.diff.putMetric. A null string
   * token fails at the !! with NullPointerException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): hasAttemptRemaining =
      hasAttemptRemaining.diff.putMetric(reader.nextString()!!)

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: hasAttemptRemaining
  ) {
    // Written back as the plain string returned by diff().
    writer.value(`value`.diff())
  }
}
