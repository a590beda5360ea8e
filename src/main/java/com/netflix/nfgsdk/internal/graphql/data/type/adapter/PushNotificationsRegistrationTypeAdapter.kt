/*
 * Encodes a PushNotificationsRegistrationType as input-only JSON. fromJson throws, and toJson
 * writes at most the "base" key, whose nested object comes from RegistrationBaseInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationsRegistrationType

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PushNotificationsRegistrationTypeAdapter : Adapter<PushNotificationsRegistrationType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PushNotificationsRegistrationType {
        // No response parsing exists for this type, so any read path that reaches here fails with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PushNotificationsRegistrationType,
    ) {
        // Absent omits base, Present(null) writes "base": null, and Present of an object writes it
        // inside the braces that obj adds.
        if (value.base is Optional.Present) {
            writer.name("base")
            RegistrationBaseInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.base,
            )
        }
    }
}
