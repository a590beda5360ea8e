/*
 * Holds a parsed GraphQL fragment as nested immutable data classes. A required game id carries an
 * optional trailer, whose optional video holds optional artwork and an optional viewable part.
 * Each class overrides toString with a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class CpuFrequencyMetricsCollector(
    val gameId: Int,
    val recommendedTrailer: RecommendedTrailer?,
) : Fragment.Data {
    /**
     * toString labels the outer object GameTrailer instead of its class name, and a null trailer
     * prints as null.
     */
    override fun toString(): String =
        "GameTrailer(gameId=$gameId, recommendedTrailer=$recommendedTrailer)"


    data class RecommendedTrailer(
        val video: Video?,
    ) {

        override fun toString(): String =
            "RecommendedTrailer(video=$video)"


    }

    data class Video(
        val typename: String,
        val videoId: Int,
        val artwork: Artwork?,
        val onViewable: OnViewable?,
    ) {

        override fun toString(): String =
            "Video(__typename=$typename, videoId=$videoId, artwork=$artwork, onViewable=$onViewable)"


    }

    data class Artwork(
        val url: String?,
        val key: String?,
    ) {

        override fun toString(): String =
            "Artwork(url=$url, key=$key)"


    }

    data class OnViewable(
        val runtimeSec: Int?,
    ) {

        override fun toString(): String =
            "OnViewable(runtimeSec=$runtimeSec)"


    }
}
