/*
 * Prebuilds a selection of two fields, unifiedEntity and contextualArtwork, each refined by
 * fragments chosen through __typename. unifiedEntity takes its field list from
 * SystemMetricsCollector.set() when its type is one of fifteen listed types. contextualArtwork
 * requests artwork, returned under the key verticalArtwork and sized by the imageParamsForBoxart
 * variable, with ImageFields.getMetric() applied to Image results. The lists are built innermost
 * first because each outer field passes the inner list to selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ContextListener
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported

object Utilities {
    private val listenerType = GraphQLString.Companion
    private val artworkType = SystemPerformanceTraceReported.Companion

    /**
     * A type outside the fifteen listed gets only __typename.
     */
    private val unifiedEntityFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.getType().notNull()).build(),
        CompiledFragment.Builder("UnifiedEntity", listOf("AndroidGame", "CloudGame", "Game", "IosGame", "Channel", "Character", "Episode", "GameUpdate", "GenericContainer", "Genre", "Movie", "Person", "Season", "Show", "Supplemental"))
            .selections(SystemMetricsCollector.set())
            .build()
    )

    /**
     * The image fields apply only when __typename is Image.
     */
    private val imageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.getType().notNull()).build(),
        CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFields.getMetric()).build()
    )

    /**
     * Parsers must read the key verticalArtwork, and operations must declare imageParamsForBoxart.
     */
    private val artworkFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("artwork", Image.Companion.set())
            .alias("verticalArtwork")
            .arguments(
                listOf(
                    CompiledArgument.Builder(artworkType.putMetric())
                        .value(CompiledVariable("imageParamsForBoxart"))
                        .build()
                )
            ).selections(imageFields)
            .build()
    )

    private val metrics: List<CompiledSelection> = listOf(
        CompiledField.Builder("unifiedEntity", ContextListener.CompositeMetrics.set())
            .selections(unifiedEntityFields)
            .build(),

        CompiledField.Builder("contextualArtwork", artworkType.getMetric())
            .selections(artworkFields)
            .build(),
    )

    /**
     * Returns the same list instance built when the object loads.
     */
    @JvmStatic
    @JvmName("getMetric")
    fun getMetric(): List<CompiledSelection> = metrics
}
