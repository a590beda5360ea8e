/*
 * Holds the Apollo ObjectType for AcquisitionTextInputConfiguration, built once in the companion
 * with only its name set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionTextInputConfigurationType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("AcquisitionTextInputConfiguration")
                .build()
    }
}
