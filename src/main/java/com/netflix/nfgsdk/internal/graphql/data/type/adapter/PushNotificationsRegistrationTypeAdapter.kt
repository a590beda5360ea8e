package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationsRegistrationType

import t2.f_2
import t2.g_2

/**
 * Write-only adapter. Its "base" field goes through RegistrationBaseInputAdapter, not
 * BaseInputAdapter, unlike the other base wrappers.
 */
object PushNotificationsRegistrationTypeAdapter : Adapter<PushNotificationsRegistrationType> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): PushNotificationsRegistrationType {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: PushNotificationsRegistrationType,
    ) {
        // Skipping Absent here means an unset registration base is omitted rather than written as
        // a field.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(RegistrationBaseInputAdapter))).b(
                writer,
                customScalarAdapters,
                value.base,
            )
        }
    }
}
