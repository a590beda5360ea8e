/*
 * Declares the GraphQL object type IrmaAppIconBillboardEntityTreatment, which implements four
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAppIconBillboardEntityTreatmentType {
    companion object {
        /**
         * The list holds AppIconBillboardFirstInterfaceType and
         * AppIconBillboardSecondInterfaceType, then AccessInterfaceType and
         * BillboardInterfaceType, in that order.
         */
        val type: ObjectType =
            ObjectType.Builder("IrmaAppIconBillboardEntityTreatment")
                .interfaces(listOf(AppIconBillboardFirstInterfaceType.type, AppIconBillboardSecondInterfaceType.type,
                        AccessInterfaceType.type, BillboardInterfaceType.type))
                .build()
    }
}
