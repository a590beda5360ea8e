/*
 * Shows either a centred loader or the page content for the discovery menu. While loading with no
 * data yet, only the padded loader appears. Otherwise a gradient fills the Box and PageRenderer
 * draws viewState.data on top of it. The renderer's UI and page callbacks become
 * DiscoveryMenuFragmentEventHandler events for clicks, impressions and scroll-to-end requests for
 * more content.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.netflix.depp.api.EventCallbacks
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.DeppDefaults
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.render.PageRenderer
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
/**
 * Shows a loader while the first page is loading, otherwise renders the page data
 * over a gradient background and forwards its events to [eventHandler].
 */
@Composable
public fun DiscoveryDeppPage(
    viewState: DiscoveryViewState,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    backgroundColors: List<Color> =
            listOf(
                    composeColor(BackgroundColor),
                    composeColor(BackgroundColor)
            ),
) {
  Box(modifier) {
    // Both conditions must hold. A LOADING state with data already present falls to the else
    // branch, so earlier content stays visible while more content loads.
    if (viewState.pageLoadingState == LoadingState.LOADING && null == viewState.data) {
      // Padding is applied before fillMaxSize, so the loader is centred inside the padded area.
      Box(
          modifier = contentPadding
              .let { it -> Modifier.padding(it) }
              .fillMaxSize()
      ) {
        HawkinsLoader(
            CpuMetricsCollector.withTag(Modifier.align(Alignment.Center), "DiscoveryDeppPage_loader")
        )
      }
    } else {
      // This Box is drawn before the renderer in the same Box, so the gradient sits behind the
      // page. The default list repeats one color, which gives a flat fill.
      Box(
          modifier =
              Modifier.fillMaxSize()
                  .background(Brush.verticalGradient(backgroundColors))
      )
      // The context is read here in composable scope because the event lambdas below are plain
      // callbacks that cannot read a composition local.
      val context = LocalContext.current
      // With no data and a state other than LOADING, only the background is shown.
      viewState.data?.let {
        // The arguments are, in order: the default config, the callbacks, the page data, the
        // padding and a tagged modifier.
        PageRenderer().Render(
                DeppDefaults.config(),
                EventCallbacks(
                    onUiEvent = {event ->
                      when (event.action) {
                        // Only clicks whose data is ServerElementEntityData reach the handler,
                        // together with the context captured above. Clicks with any other data are
                        // dropped.
                        UiEvent.UserAction.Click -> {
                          val handle = event.data
                          if(handle is ServerElementEntityData) {
                            eventHandler.handleEvent(
                                DiscoveryMenuFragmentEventHandler.Event.EntityClicked(handle, context)
                            )
                          }
                        }
                        UiEvent.UserAction.Play -> {
                          // Play events are not handled on this page.
                        }
                      }
                    },
                    onPageAction = {event ->
                      when (event.action) {
                        // Impressions are forwarded the same way, but without a context.
                        UiEvent.PageAction.Impression -> {
                          val handle = event.data
                          if(handle is ServerElementEntityData) {
                            eventHandler.handleEvent(
                                DiscoveryMenuFragmentEventHandler.Event.EntityImpression(handle)
                            )
                          }
                        }
                        // Section data asks for more games in that section, and PageData asks for
                        // more sections. Any other data type is ignored.
                        UiEvent.PageAction.ScrollToEnd -> {
                          val handle = event.data
                          when (handle) {
                            is ServerElementSectionData -> {
                              eventHandler.handleEvent(
                                  DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection(handle)
                              )
                            }
                            is ServerElementPageData.PageData -> {
                              eventHandler.handleEvent(
                                  DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection(handle)
                              )
                            }
                          }
                        }
                      }
                    }
            ),
                it,
                contentPadding,
                CpuMetricsCollector.withTag(Modifier, "DiscoveryDeppPage"))
      }
    }
  }
}
