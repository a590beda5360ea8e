/*
 * Routes fragment holders to the renderers that the injected provider finds, both as single
 * composables and as lazy list items. FragmentList hands off to LazyFragmentList. Fragment
 * forwards to FragmentContent with an empty Modifier. FragmentContent and fragmentItems do the
 * same lookup, and when no renderer is found they show UnsupportedFragment.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.T_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.G_2
import com.netflix.depp.api.FragmentHolder
import com.netflix.depp.api.FragmentRendererProvider
import com.netflix.depp.api.FragmentRouter
import com.netflix.depp.api.LazyRenderResult
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.list.LazyFragmentList
import com.netflix.depp.impl.pinot.UnsupportedFragment

internal class PinotFragmentRouter(
    private val provider: FragmentRendererProvider
) : FragmentRouter {
    @Composable
    override fun <T : G_2> FragmentList(
        context: RenderContext,
        holder: FragmentHolder<T>,
        state: T_2
    ) {
        LazyFragmentList(context, holder, state)
    }

    @Composable
    override fun <T : G_2> Fragment(
        context: RenderContext,
        holder: FragmentHolder<T>?
    ) {
        FragmentContent(context, holder, Modifier)
    }

    @Composable
    override fun <T : G_2> FragmentContent(
        context: RenderContext,
        holder: FragmentHolder<T>?,
        modifier: Modifier
    ) {
        holder ?: return
        // The router passes itself to the renderer along with the context, holder and modifier. A
        // null lookup falls through to UnsupportedFragment with the holder's fragment.
        provider.rendererFor<T, FragmentHolder<T>>(holder)?.let { renderer ->
            renderer.Render(this, context, holder, modifier)
        } ?: UnsupportedFragment(context, holder.fragment())
    }

    override fun <T : G_2> fragmentItems(
        context: RenderContext,
        scope: LazyListScope,
        holder: FragmentHolder<T>?
    ): LazyRenderResult {
        // A null holder adds no items to the scope and still reports Done.
        holder ?: return LazyRenderResult.Done
        return provider.rendererFor<T, FragmentHolder<T>>(holder)?.renderItems(
            this,
            context,
            holder,
            scope,
            Modifier
        ) ?: run {
            // No renderer for this fragment: show it as a single list item.
            scope.item(contentType = "PinotFragmentRouter") {
                // Fragment does the lookup again, finds no renderer and ends in
                // UnsupportedFragment.
                Fragment(context, holder)
            }
            LazyRenderResult.Done
        }
    }
}
