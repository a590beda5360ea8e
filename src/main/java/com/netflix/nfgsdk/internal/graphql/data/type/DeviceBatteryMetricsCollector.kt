/*
 * The companion builds one ObjectType descriptor on first access. Its interface list reads the
 * type fields of four other types at that moment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeviceBatteryMetricsCollector {
    // GraphQL object type together with the interfaces it implements
    companion object Query {
        val metric: ObjectType = ObjectType.Builder("ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment").interfaces(
            listOf(
                EntityTreatment.type,
                PostPlayEntityTreatment.type,
                PreviewTileEntityTreatment.type,
                Command.type)).build()
    }
}
