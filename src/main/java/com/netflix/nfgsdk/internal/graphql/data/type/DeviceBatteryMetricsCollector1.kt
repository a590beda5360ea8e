/*
 * Exposes one ObjectType descriptor with a name and no interfaces, built once when the companion
 * object is initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeviceBatteryMetricsCollector1 {
    companion object AcquisitionConsent {
        val acquisitionConsent: ObjectType = ObjectType.Builder("AcquisitionConsent").build()
    }
}
