package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.EnforcementOperation
import t2.g_2

/**
 * The only variable written is enforcementId; no object is opened or closed here.
 */
object EnforcementIdWriter {
  @JvmStatic
  fun write(
    writer: g_2,
    value: EnforcementOperation,
    customScalarAdapters: x_2
  ) {
    writer.name("enforcementId")
    b_2.a.toJson(writer, customScalarAdapters, value.enforcementId)
  }
}
