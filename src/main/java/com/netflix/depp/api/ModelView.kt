package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.G_2

/**
 * A view that renders a model and can add itself to a LazyList.
 */
interface ModelView<
        U : G_2,
        T : Model<U>
        > {
    @Composable
    fun Render(
        renderer: Renderer,
        composite: RendererContext,
        model: T,
        modifier: Modifier
    )

    /**
     * Adds the model to the LazyList as a single item keyed by the model itself.
     */
    fun addItem(
        renderer: Renderer,
        composite: RendererContext,
        model: T,
        scope: LazyListScope,
        modifier: Modifier
    ): Outcome = scope.run {
        // The model itself is the key, so two equal models in one list clash. Items of the same
        // class share a content type and can reuse compositions.
        item(key = model, contentType = model::class.simpleName) {
            Render(renderer, composite, model, modifier)
        }
        Outcome.Complete
    }
}
