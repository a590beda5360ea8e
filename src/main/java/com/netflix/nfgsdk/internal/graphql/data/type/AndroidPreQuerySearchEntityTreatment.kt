/*
 * Declares the Apollo object type IrmaAndroidPreQuerySearchEntityTreatment as implementing four
 * treatment interfaces, so fragments on any of them can select it; it is built once as a companion
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class AndroidPreQuerySearchEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaAndroidPreQuerySearchEntityTreatment")
                .interfaces(listOf<InterfaceType>(
                        LabelTreatment.type,
                        NumRatingsTreatment.type,
                        FactTreatment.type,
                        DetailTreatment.type
                )).build()
    }
}
