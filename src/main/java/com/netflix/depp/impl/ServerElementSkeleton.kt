/*
 * Contract for drawing a placeholder from possibly null server element data, with one shared
 * instance built on the first read of instance.
 */
package com.netflix.depp.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.G_2
import com.netflix.depp.api.ServerElementData

interface ServerElementSkeleton {
    @Composable
    fun <T : G_2> Skeleton(data: ServerElementData<T>?, modifier: Modifier)

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first reads still build a single
        // DefaultServerElementSkeleton.
        private val instanceHolder = lazy {
            createMetric()
        }

        private fun createMetric() = DefaultServerElementSkeleton()

        val instance: ServerElementSkeleton
            @JvmName("CompositeMetrics")
            get() = instanceHolder.value
    }
}
