/*
 * Adapts the generic ElementRenderer contract to server entity elements: both overrides cast
 * incoming ElementData to ServerElementEntityData and hand it on, Render to a private overload
 * that picks a composable per subtype and createState to the interface's default. Data of any
 * other type throws ClassCastException at the cast.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.foundation.lazy.L_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementData
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.ElementState
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEventHost
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

internal class PinotEntityRenderer : ElementRenderer {
    @Composable
    override fun Render(
        context: RenderContext,
        host: UiEventHost,
        data: ElementData,
        modifier: Modifier
    ) {
        // Overload resolution picks the private Render, whose parameter type is more specific, so
        // this is not a recursive call.
        Render(context, host, data as ServerElementEntityData, modifier)
    }

    override fun createState(
        context: RenderContext,
        host: UiEventHost,
        data: ElementData,
        lazy: L_2,
        modifier: Modifier
    ): ElementState {
        return super.createState(context, host, data as ServerElementEntityData, lazy, modifier)
    }

    @Composable
    private fun Render(
        context: RenderContext,
        host: UiEventHost,
        data: ServerElementEntityData,
        modifier: Modifier
    ) {
        when (data) {
            is ServerElementEntityData.StandardBoxshot -> StandardBoxshotEntity(host, data, modifier)
            is ServerElementEntityData.BoxShot -> BoxShotEntity(host, data, modifier)
            is ServerElementEntityData.AppIcon -> AppIconEntity(host, data, modifier)
        }
    }
}
