/*
 * Writes a consent acceptance input as two required name/value pairs, "consentKey" as a string and
 * then "accepted" as a boolean, with no Optional checks; parsing is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance as ConsentInput

object ConsentInputAdapter : Adapter<ConsentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentInput {
        // Consent acceptances are only sent and never read, so this path always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConsentInput) {
      // No object is opened here, so the caller must already have begun the enclosing JSON object.
      // For example, key "k" and accepted true give {"consentKey":"k","accepted":true}.
      writer.name("consentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.consentKey)
      writer.name("accepted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.accepted)
    }
}
