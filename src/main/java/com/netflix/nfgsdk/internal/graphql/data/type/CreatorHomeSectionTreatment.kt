/*
 * Declares the Apollo object type IrmaCreatorHomeSectionTreatment with three treatment interfaces;
 * unlike the pre-query search treatment, it does not list NumRatingsTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class CreatorHomeSectionTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaCreatorHomeSectionTreatment")
                .interfaces(listOf<InterfaceType>(
                        LabelTreatment.type,
                        FactTreatment.type,
                        DetailTreatment.type
                )).build()
    }
}
