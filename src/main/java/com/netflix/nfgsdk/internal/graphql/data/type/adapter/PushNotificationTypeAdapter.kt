/*
 * Writes a PushNotificationType input with a single optional "base" field. That field is
 * serialized with PushNotificationBaseInputAdapter rather than the shared BaseInputAdapter.
 * Reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationType

object PushNotificationTypeAdapter : Adapter<PushNotificationType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushNotificationType {
        // This type is only written into requests, so reading it always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PushNotificationType) {
      // The key is written only when base is Present; Present(null) still yields "base": null
      // through nullable().
      if (value.base() is Optional.Present) {
        writer.name("base")
        PushNotificationBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
    }
}
