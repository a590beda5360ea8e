/*
 * Declares the Apollo object type PinotBoxshotWithReminderEntityTreatment as implementing eight
 * treatment interfaces, so fragments on any of them can select it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotBoxshotWithReminderEntityTreatment {
    companion object {
        /**
         * The list uses PinotLabelTreatment rather than the LabelTreatment used by the Irma
         * treatment types, and it adds reminder, badge, interaction and boxshot interfaces.
         */
        val type: ObjectType = ObjectType.Builder("PinotBoxshotWithReminderEntityTreatment")
                .interfaces(listOf<InterfaceType>(
                        PinotLabelTreatment.type,
                        DetailTreatment.type,
                        BlockingDescriptionTreatment.type,
                        BasicMetadataTreatment.type,
                        BadgeTreatment.type,
                        GameReminderTreatment.type,
                        InteractionTreatment.type,
                        BoxshotEntityTreatment.type
                )).build()
    }
}
