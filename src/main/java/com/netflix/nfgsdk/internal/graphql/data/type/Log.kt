package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Log {
    /**
     * Schema object type PinotStandardCategoricalChipEntityTreatment.
     */
    companion object set {
        /**
         * Implements three interfaces in the listed order, each taken from another companion when
         * this companion first initializes.
         */
        private val categoricalChipEntityTreatmentType : ObjectType = ObjectType.Builder("PinotStandardCategoricalChipEntityTreatment")
            .interfaces(listOf(endSession.type,
                    getControllerNbr.CompositeMetrics.CompositeMetrics(),
                    Command.type
            )).build()

        fun diff() : ObjectType = categoricalChipEntityTreatmentType
    }
}
