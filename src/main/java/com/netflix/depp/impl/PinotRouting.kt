/*
 * Builds a FragmentRouter whose provider picks a renderer by the runtime type of the holder's
 * fragment. Section, row and card fragments each map to their own renderer, and any other fragment
 * yields null, which the router treats as unsupported.
 */
package com.netflix.depp.impl

import com.apollographql.apollo.api.G_2
import com.netflix.depp.api.FragmentHolder
import com.netflix.depp.api.FragmentRenderer
import com.netflix.depp.api.FragmentRendererProvider
import com.netflix.depp.api.FragmentRouter
import com.netflix.depp.impl.pinot.card.CardRenderer
import com.netflix.depp.impl.pinot.row.RowRenderer
import com.netflix.depp.impl.pinot.section.SectionRenderer
import com.netflix.nfgsdk.internal.graphql.data.fragment.CardFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.RowFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionFragment

public object PinotRouting {

    // Created on first use.
    val sectionRenderer: SectionRenderer by lazy { SectionRenderer() }

    val rowRenderer: RowRenderer by lazy { RowRenderer() }

    val cardRenderer: CardRenderer by lazy { CardRenderer() }

    /**
     * Each call makes a new router and provider, but all of them share this object's three lazy
     * renderers.
     */
    @JvmStatic
    fun create(): FragmentRouter = PinotFragmentRouter(object : FragmentRendererProvider {
        override fun <T : G_2, U : FragmentHolder<T>> rendererFor(
            holder: FragmentHolder<T>
        ): FragmentRenderer<T, U>? {
            // These casts go unchecked because of type erasure, so mismatched T or U would only
            // fail where the renderer is used.
            @Suppress("UNCHECKED_CAST")
            return when (holder.fragment()) {
                is SectionFragment -> sectionRenderer as FragmentRenderer<T, U>
                is RowFragment -> rowRenderer as FragmentRenderer<T, U>
                is CardFragment -> cardRenderer as FragmentRenderer<T, U>
                else -> null
            }
        }
    })
}
