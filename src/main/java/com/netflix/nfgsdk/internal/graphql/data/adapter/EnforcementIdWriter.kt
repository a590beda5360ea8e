/*
 * Writes the one variable of NgpPlayerAcknowledgeEnforcementMutation, enforcementId, as a required
 * string name/value pair. The caller must already have opened the JSON object and must close it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerAcknowledgeEnforcementMutation as EnforcementOperation

object EnforcementIdWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: EnforcementOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("enforcementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
  }
}
