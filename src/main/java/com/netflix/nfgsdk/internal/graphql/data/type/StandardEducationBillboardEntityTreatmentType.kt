/*
 * Declares the GraphQL object type PinotStandardEducationBillboardEntityTreatment with five
 * implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardEducationBillboardEntityTreatmentType {
    companion object {
        /**
         * The list mixes three interface types with PushTokenRequested.token and Command.type, and
         * all of them are read as values when the companion loads.
         */
        val type: ObjectType =
            ObjectType.Builder("PinotStandardEducationBillboardEntityTreatment")
                .interfaces(listOf(EducationBillboardFirstInterfaceType.type, BillboardInterfaceType.type,
                        EducationBillboardSecondInterfaceType.type, PushTokenRequested.token,
                        Command.type))
                .build()
    }
}
