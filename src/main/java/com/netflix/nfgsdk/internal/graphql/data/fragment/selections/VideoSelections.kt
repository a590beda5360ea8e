/*
 * Exposes one selection list, built when the object initializes, that pairs __typename with a
 * Video fragment whose sub-fields come from VideoDetailsSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

// Compiled selection set for a fragment on the Video type and its subtypes.
object VideoSelections {
    private val videoSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("Video", listOf("Episode", "Movie", "Season", "Show", "Supplemental")).selections(VideoDetailsSelections.fields).build())

    /**
     * Java callers reach this as a static method, and each call returns the same list instance.
     */
    @JvmStatic
    fun getFields(): List<CompiledSelection> {
        return videoSelections
    }
}
