/*
 * Declares the object type PinotVerticallyOrderedMultiRowSectionTreatment as implementing the
 * single interface returned by SectionTreatmentInterface.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RunTest {
    companion object {
        val pinotVerticallyOrderedMultiRowSectionTreatment: ObjectType = ObjectType.Builder("PinotVerticallyOrderedMultiRowSectionTreatment").interfaces(listOf(
            SectionTreatmentInterface.type()
        )).build()
    }
}
