/*
 * Defines a selection holding a non-null id and cursor, plus a node that __typename narrows to one
 * of seven section type names. putMetric returns the prebuilt list as a static method.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors

object SectionEdgeFields {
    private val listenerType = GraphQLString.Companion
    /**
     * This list is declared before metrics because the node field embeds it and object properties
     * initialize in order. The PinotBaseSection fragment applies when __typename is any of the
     * listed names, adding CpuFrequencyMetricsCollectorInitializer.getSelections().
     */
    private val sectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.getType().notNull()).build(),
        CompiledFragment.Builder("PinotBaseSection", listOf("AB71816_PinotContainerSection", "PinotCarouselSection", "PinotGallerySection", "PinotListSection", "PinotNestedCarouselSection", "PinotSingleItemSection", "PinotZeroItemsSection"))
            .selections(CpuFrequencyMetricsCollectorInitializer.getSelections())
            .build()
    )

    private val metrics: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("cursor", listenerType.getType().notNull()).build(),

        CompiledField.Builder("node", SignedInFailedWithErrors.Companion.diff())
            .selections(sectionFields)
            .build()
    )

    @JvmStatic
    @JvmName("putMetric")
    fun putMetric(): List<CompiledSelection> = metrics
}
