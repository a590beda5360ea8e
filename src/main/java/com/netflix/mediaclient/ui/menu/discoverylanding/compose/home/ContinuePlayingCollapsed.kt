/*
 * Draws a compact, full-width tappable strip with a rounded pill pinned to the end edge. The pill
 * shows a resource string beside the app icon. Any tap on the strip sends
 * OpenContinueToPlay(false) to the given handler. The icon id is looked up once from the local
 * context and shown in a classic ImageView hosted through AndroidView.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.TextTypography
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.getAppIconResId as resolveIconResId
import com.netflix.mediaclient.util.withTag

@Composable
fun ContinuePlayingCollapsed(
  localString: Int,
  eventHandler: DiscoveryMenuFragmentEventHandler,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  // With no keys, remember resolves the id once and keeps it for as long as this call stays in the
  // composition.
  val iconRes = remember { resolveIconResId(context) }
  // The click target is the whole filled width of the Box, not just the pill drawn inside it.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .clickable {
        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(false))
      },
  ) {
    // wrapContentWidth lets the pill shrink to its content so that CenterEnd can push it to the
    // end edge; clip comes before background so the fill follows the 8dp corners.
    Row(
      modifier = Modifier
        .wrapContentWidth()
        .align(Alignment.CenterEnd)
        .clip(RoundedCornerShape(8.dp))
        .background(resolveColor(BackgroundColor))
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .withTag("ContinuePlayingCollapsed"),
    ) {
      // localString must be a string resource id, because it goes straight to stringResource.
      Text(
        text = stringResource(localString),
        color = resolveColor(ForegroundColor),
        modifier = Modifier
          .padding(horizontal = 8.dp)
          .align(Alignment.CenterVertically)
          .withTag("ContinuePlayingCollapsed_text"),
        style = TextTypography,
        softWrap = false,
        maxLines = 2,
      )
      // factory builds the ImageView once and update sets the same icon again on each update pass;
      // the 8dp start padding sits inside the fixed 28dp size, which leaves 20dp of width for the
      // image.
      AndroidView(
        factory = { viewContext ->
          ImageView(viewContext).apply { setImageResource(iconRes) }
        },
        modifier = Modifier
          .size(28.dp)
          .padding(start = 8.dp)
          .aspectRatio(1f)
          .align(Alignment.CenterVertically)
          .withTag("ContinuePlayingCollapsed_icon"),
        update = { view -> view.setImageResource(iconRes) },
      )
    }
  }
}
