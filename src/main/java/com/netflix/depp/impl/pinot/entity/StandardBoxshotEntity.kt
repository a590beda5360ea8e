/*
 * Renders a server standard boxshot entity as a BoxshotTile; unlike BoxShotEntity it takes the
 * image URL from the entity's own artwork field while still reading the title from its video.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHost
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.tile.BoxshotTile
import com.netflix.mediaclient.util.TestTags as ModifierTags
@Composable
internal fun StandardBoxshotEntity(
    host: UiEventHost,
    data: ServerElementEntityData.StandardBoxshot,
    modifier: Modifier = Modifier,
) {
    val entity = data.entity()
    // The tile is drawn only when the whole URL chain is non-null; a click posts a Click UiEvent
    // with the original data.
    entity.artwork()
        ?.boxart()
        ?.image()
        ?.artwork()
        ?.url()
        ?.let { imageUrl ->
            BoxshotTile(
                entity.video()?.titleInfo()?.title()?.text()?.value().orEmpty(),
                imageUrl,
                { host.eventHandler().invoke(UiEvent(data, UiEvent.Action.Click)) },
                ModifierTags.tagged(
                    modifier,
                    "PinotStandardBoxshotEntityTreatment:${data.section().id()}_r:${data.rank()}",
                ),
            )
        }
}
