/*
 * Renders a server app icon entity as an AppIconTile built from the entity's game details; a click
 * posts a Click UiEvent carrying the original data to the host's event handler.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHost
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.tile.AppIconTile
import com.netflix.mediaclient.util.TestTags as ModifierTags
@Composable
internal fun AppIconEntity(
    host: UiEventHost,
    data: ServerElementEntityData.AppIcon,
    modifier: Modifier = Modifier,
) {
    val entity = data.entity()
    val game = entity.game()
    // Without game details nothing is drawn; other missing fields fall back to an empty title or
    // null values.
    val details = game?.details() ?: return
    AppIconTile(
        details.info()?.title().orEmpty(),
        details.publisher()?.profile()?.name(),
        entity.game()?.icon()?.image()?.artwork()?.url(),
        details.info()?.tags()?.firstOrNull()?.name(),
        { host.eventHandler().invoke(UiEvent(data, UiEvent.Action.Click)) },
        ModifierTags.tagged(
            modifier,
            "PinotAppIconEntityTreatment_s:${data.section().id()}_r:${data.rank()}",
        ),
    )
}
