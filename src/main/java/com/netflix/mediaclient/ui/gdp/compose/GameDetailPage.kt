package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor as BackgroundColorToken
import com.netflix.mediaclient.ui.gdp.compose.components.TokenResolver
import com.netflix.mediaclient.ui.gdp.compose.components.CallToActions
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardLandscape
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardPortrait
import com.netflix.mediaclient.ui.gdp.compose.components.MediaCarousel
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.MoreGameDetails
import com.netflix.mediaclient.ui.gdp.compose.components.RelatedGamesRow
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.util.TestTags as CpuMetricsCollector
/**
 * Displays the entire Game Detail Page (GDP) content, adapting its layout for both portrait and landscape orientations.
 *
 * This composable orchestrates the display of the billboard, call-to-actions, synopsis,
 * media carousel, related games and more game details.
 *
 * @param title The title of the game.
 * @param landscapeImageUrl The URL for the landscape image.
 * @param logoUrl The URL for the game's logo.
 * @param backgroundUrl The URL for the background image of the billboard.
 * @param videoUrl The URL for the background video (optional).
 * @param subtitle The subtitle of the game (optional).
 * @param isPlayable Indicates whether the game can be played.
 * @param onPlayClick Invoked when the "play" button is clicked.
 * @param onMyListClick Invoked when the "my list" button is clicked.
 * @param synopsis The main description or synopsis of the game.
 * @param synopsisHeader The header for the synopsis section.
 * @param modes A list of supported game modes, or null if not available.
 * @param orientation The orientation for the media carousel images.
 * @param screenshots A list of URLs for screenshots to be shown in the media carousel.
 * @param similarGames A list of related games to display.
 * @param onSimilarGameClick Invoked when a related game is clicked, providing the game and its index.
 * @param advisory The content advisory information.
 * @param ratingText The text representation of the game's rating.
 * @param moreGameDetails The data for the "More Game Details" section.
 * @param onBackClick Invoked when the back button is clicked.
 * @param modifier The modifier to be applied to the root `Column` of the page layout.
 */
@Composable
fun GameDetailPage(
    title: String,
    landscapeImageUrl: String,
    logoUrl: String,
    backgroundUrl: String,
    videoUrl: String?,
    subtitle: String?,
    isPlayable: Boolean,
    onPlayClick: () -> Unit,
    onMyListClick: () -> Unit,
    synopsis: String,
    synopsisHeader: String,
    modes: List<String>?,
    orientation: GameOrientation,
    screenshots: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame, Int) -> Unit,
    advisory: ContentAdvisory,
    ratingText: String?,
    moreGameDetails: MoreGameDetailsData,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading LocalConfiguration here makes this composable recompose when the configuration
    // changes, which lets the when below switch layouts on rotation.
    val configuration = LocalConfiguration.current
    // A fresh scroll state whenever the orientation changes
    val scrollState = remember(configuration.orientation) { ScrollState(0) }

    // Only portrait and landscape are handled. Any other value, such as ORIENTATION_UNDEFINED,
    // reaches error() and throws IllegalStateException during composition, so callers must not
    // render this page before a real orientation is known.
    when (configuration.orientation) {
        android.content.res.Configuration.ORIENTATION_PORTRAIT -> {
            // title is passed only to the portrait layout, and landscapeImageUrl only to the
            // landscape one. Both layouts receive the same scrollState.
            GameDetailPagePortrait(
                title = title,
                logoUrl = logoUrl,
                backgroundUrl = backgroundUrl,
                videoUrl = videoUrl,
                subtitle = subtitle,
                isPlayable = isPlayable,
                onPlayClick = onPlayClick,
                onMyListClick = onMyListClick,
                synopsis = synopsis,
                synopsisHeader = synopsisHeader,
                modes = modes,
                orientation = orientation,
                screenshots = screenshots,
                similarGames = similarGames,
                onSimilarGameClick = onSimilarGameClick,
                advisory = advisory,
                ratingText = ratingText,
                moreGameDetails = moreGameDetails,
                onBackClick = onBackClick,
                scrollState = scrollState,
                modifier = modifier
            )
        }

        // Gets the same scrollState as portrait. Because that state is keyed on orientation, each
        // rotation starts this layout at the top.
        android.content.res.Configuration.ORIENTATION_LANDSCAPE -> {
            GameDetailPageLandscape(
                landscapeImageUrl = landscapeImageUrl,
                logoUrl = logoUrl,
                backgroundUrl = backgroundUrl,
                videoUrl = videoUrl,
                subtitle = subtitle,
                isPlayable = isPlayable,
                onPlayClick = onPlayClick,
                onMyListClick = onMyListClick,
                synopsis = synopsis,
                synopsisHeader = synopsisHeader,
                modes = modes,
                orientation = orientation,
                screenshots = screenshots,
                similarGames = similarGames,
                onSimilarGameClick = onSimilarGameClick,
                advisory = advisory,
                ratingText = ratingText,
                moreGameDetails = moreGameDetails,
                onBackClick = onBackClick,
                scrollState = scrollState,
                modifier = modifier
            )
        }

        else -> {
            // Throws IllegalStateException. Nothing is drawn for an orientation outside the two
            // cases above.
            error("unsupported orientation")
        }
    }
}

/**
 * Landscape page: a billboard that holds the actions and synopsis, followed by the media, related
 * games and details sections, in a column scrolled by the caller's scrollState.
 */
@Composable
fun GameDetailPageLandscape(
    landscapeImageUrl: String,
    logoUrl: String,
    backgroundUrl: String,
    videoUrl: String?,
    subtitle: String?,
    isPlayable: Boolean,
    onPlayClick: () -> Unit,
    onMyListClick: () -> Unit,
    synopsis: String,
    synopsisHeader: String,
    modes: List<String>?,
    orientation: GameOrientation,
    screenshots: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame, Int) -> Unit,
    advisory: ContentAdvisory,
    ratingText: String?,
    moreGameDetails: MoreGameDetailsData,
    onBackClick: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // background comes before verticalScroll, so the colour fills the visible viewport rather than
    // the scrolled content. The root metric tag is distinct per orientation, here
    // "GameDetailPage_LANDSCAPE".
    Column(
        modifier = CpuMetricsCollector.getMetric(
            modifier
                .fillMaxWidth()
                .background(TokenResolver.resolveColor(BackgroundColorToken))
                .verticalScroll(scrollState),
            "GameDetailPage_LANDSCAPE"
        )
    ) {
        // In landscape, the play and my-list callbacks, the synopsis and the modes all go into the
        // billboard itself. Unlike the portrait layout, there are no separate CallToActions,
        // Synopsis or Modes sections.
        GameMotionBillboardLandscape(
            landscapeImageUrl = landscapeImageUrl,
            logoUrl = logoUrl,
            backgroundUrl = backgroundUrl,
            videoUrl = videoUrl,
            subtitle = subtitle,
            isPlayable = isPlayable,
            advisory = advisory,
            ratingText = ratingText,
            onBackClick = onBackClick,
            onPlayClick = onPlayClick,
            onMyListClick = onMyListClick,
            synopsis = synopsis,
            synopsisHeader = synopsisHeader,
            modes = modes
        )
        // Media Carousel
        MediaCarousel(
            screenshots = screenshots,
            orientation = orientation
        )

        // A zero-height spacer takes no layout space. It only carries the "screenshots" metric
        // tag, placed right after the media carousel.
        Spacer(modifier = CpuMetricsCollector.getMetric(
            Modifier.height(0.dp),
            "screenshots"
        ))

        // Similar Games
        RelatedGamesRow(
            games = similarGames,
            onGameClick = onSimilarGameClick
        )

        // Zero height, so it adds no space. It carries the "game_sims" tag after the related games
        // row.
        Spacer(modifier = CpuMetricsCollector.getMetric(
            Modifier.height(0.dp),
            "game_sims"
        ))

        // More Game Details
        MoreGameDetails(
            data = moreGameDetails,
        )

        // Zero height, so it adds no space. It carries the "more_details" tag after the last
        // content section.
        Spacer(
            modifier = CpuMetricsCollector.getMetric(
                Modifier.height(0.dp),
                "more_details"
            )
        )

        // The only spacer with real height. It adds 32dp inside the scrolling column, so the gap
        // scrolls with the content at the end of the page.
        Spacer(modifier = CpuMetricsCollector.getMetric(
            Modifier.height(32.dp),
            "end_of_page"
        ))
    }
}

/**
 * Portrait page: a billboard followed by separate action, synopsis and modes sections, then the
 * same trailing sections as landscape.
 */
@Composable
fun GameDetailPagePortrait(
    title: String,
    logoUrl: String,
    backgroundUrl: String,
    videoUrl: String?,
    subtitle: String?,
    isPlayable: Boolean,
    onPlayClick: () -> Unit,
    onMyListClick: () -> Unit,
    synopsis: String,
    synopsisHeader: String,
    modes: List<String>?,
    orientation: GameOrientation,
    screenshots: List<String>,
    similarGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame, Int) -> Unit,
    advisory: ContentAdvisory,
    ratingText: String?,
    moreGameDetails: MoreGameDetailsData,
    onBackClick: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // Same modifier chain as the landscape layout, but the root metric tag is
    // "GameDetailPage_PORTRAIT". The section tags below are shared by both layouts.
    Column(
        modifier = CpuMetricsCollector.getMetric(
            modifier
                .fillMaxWidth()
                .background(TokenResolver.resolveColor(BackgroundColorToken))
                .verticalScroll(scrollState),
            "GameDetailPage_PORTRAIT"
        )
    ) {
        // Game Motion Billboard
        GameMotionBillboardPortrait(
            title = title,
            logoUrl = logoUrl,
            backgroundUrl = backgroundUrl,
            videoUrl = videoUrl,
            subtitle = subtitle,
            isPlayable = isPlayable,
            advisory = advisory,
            ratingText = ratingText,
            onBackClick = onBackClick,
        )

        // In portrait, the actions, synopsis and modes are separate sections stacked below the
        // billboard, in this order.
        CallToActions(
            isInstalled = isPlayable,
            onPrimaryCtaClicked = onPlayClick,
            onSecondaryCtaClicked = onMyListClick
        )
        // Synopsis
        Synopsis(
            synopsisHeader = synopsisHeader,
            synopsis = synopsis
        )
        // Modes
        Modes(modes = modes)

        // Media Carousel
        MediaCarousel(
            screenshots = screenshots,
            orientation = orientation
        )

        // Zero height, so it adds no space. It carries the "screenshots" tag, the same label the
        // landscape layout uses.
        Spacer(modifier = CpuMetricsCollector.getMetric(
            Modifier.height(0.dp),
            "screenshots"
        ))

        // Similar Games
        RelatedGamesRow(
            games = similarGames,
            onGameClick = onSimilarGameClick
        )

        // Zero height, so it adds no space. It carries the "game_sims" tag after the related games
        // row.
        Spacer(modifier = CpuMetricsCollector.getMetric(
            Modifier.height(0.dp),
            "game_sims"
        ))

        // More Game Details
        MoreGameDetails(
            data = moreGameDetails,
        )

        // Zero height, so it adds no space. It carries the "more_details" tag after the last
        // content section.
        Spacer(
            modifier = CpuMetricsCollector.getMetric(
                Modifier.height(0.dp),
                "more_details"
            )
        )

        // Adds 32dp of scrollable space after the last section.
        Spacer(modifier = CpuMetricsCollector.getMetric(
            Modifier.height(32.dp),
            "end_of_page"
        ))
    }
}
