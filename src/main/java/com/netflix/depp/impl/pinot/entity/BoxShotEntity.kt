/*
 * Renders a server box shot entity as a BoxshotTile using the video's boxart URL and title; a
 * click posts a Click UiEvent with the original data to the host's event handler.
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
internal fun BoxShotEntity(
    host: UiEventHost,
    data: ServerElementEntityData.BoxShot,
    modifier: Modifier = Modifier,
) {
    val entity = data.entity()
    // A null anywhere in this chain makes the composable return without drawing; a missing title
    // only becomes an empty string.
    val imageUrl = entity
        .video()
        ?.boxart()?.image()
        ?.artwork()?.url() ?: return
    BoxshotTile(
        entity.video()?.titleInfo()?.title()?.text()?.value().orEmpty(),
        imageUrl,
        { host.eventHandler().invoke(UiEvent(data, UiEvent.Action.Click)) },
        ModifierTags.tagged(
            modifier,
            "PinotBoxShotEntityTreatment:${data.section().id()}_r:${data.rank()}",
        ),
    )
}
