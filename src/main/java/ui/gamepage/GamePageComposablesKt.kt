/*
 * Renders a page of horizontally scrolling game sections from the view model's page state, and
 * sends clicks, impressions and more-games requests back to the view model. GamePageScreen
 * collects GamePageState and hands it to GamePage. GamePage checks the state and passes the
 * sections on to GamePageContent. GameSectionRow draws one section, and buildGameSectionRow fills
 * it with game cards and trailing loading cards. Each row reads its own scroll position through
 * shouldLoadMore, and loadMoreEffect calls the row's getMoreGames when that check turns true.
 */
package ui.gamepage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.m0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.u0_2
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.imageloader.RemoteImage
import com.netflix.mediaclient.ui.common.compose.horizontalFadingEdge
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.GamePageState
import com.netflix.mediaclient.ui.menu.GamePageViewModel
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.mediaclient.util.TestTags as TestTagUtils
import com.netflix.nfgsdk.R

import text.StyledText
import theme.AppTheme
import app.typography.TypographyStyle

/**
 * Gives the three trailing loading cards the keys "placeholder 0" to "placeholder 2". Compose
 * needs every key in one row to be distinct, so these must never equal a game key.
 */
fun placeholderLabel(i: Int): Any = "placeholder $i"

/**
 * Keys each game card by item.e and ignores the index, so a card keeps its state when games are
 * appended ahead of the loading cards.
 */
fun gameKey(i: Int, item: GraphQLGame): Any = item.e

private fun applySemantics(semantics: SemanticsPropertyReceiver) {
    b2.v_2.l(semantics)
}

/**
 * This helper and the two below only forward UI events to the view model, so GamePage itself deals
 * only with plain callbacks.
 */
fun reportGameImpression(gamePageViewModel: GamePageViewModel, it: GameTrackingInfo) {
    gamePageViewModel.onGameImpression(it)
}

fun handleGameClick(gamePageViewModel: GamePageViewModel, game: GraphQLGame) {
    gamePageViewModel.onGameClicked(game)
}

fun requestMoreGames(gamePageViewModel: GamePageViewModel, it: FetchMoreGamesBySectionParams) {
    gamePageViewModel.fetchMoreGamesForSection(it)
}

/**
 * Adds one card per game, then three loading cards after them while data.f is true and the section
 * is in any state but ERROR. The loading cards therefore disappear after a failed fetch even if
 * data.f stays true.
 */
private fun buildGameSectionRow(
    gameSectionState: GameSectionState,
    lazyRowListState: LazyListState,
    onGameImpression: (GameTrackingInfo) -> Unit,
    onGameClick: (GraphQLGame) -> Unit,
    lazyRow: LazyListScope,
) {
    val data = gameSectionState.data
    val games = data.d
    lazyRow.itemsIndexed(
        items = games,
        key = ::gameKey,
    ) { _, game ->
        GameCard(
            game = game,
            lazyRowListState = lazyRowListState,
            onGameImpression = onGameImpression,
            onGameClick = onGameClick,
        )
    }
    if (data.f && gameSectionState.sectionLoadingState != LoadingState.ERROR) {
        lazyRow.items(
            count = 3,
            key = ::placeholderLabel,
        ) { LoadingGameCard() }
    }
}

@Composable
fun GameSectionRow(
    modifier: Modifier = Modifier,
    gameSectionState: GameSectionState,
    showFadingEdge: Boolean,
    onGameClick: (GraphQLGame) -> Unit,
    onGameImpression: (GameTrackingInfo) -> Unit,
    getMoreGames: () -> Unit,
) {
    val lazyRowListState = rememberLazyListState()
    val data = gameSectionState.data
    // The remember is keyed on data.f and the loading state, so the derived state is rebuilt when
    // either changes. Inside it, layoutInfo is reread on every scroll, but readers are notified
    // only when the Boolean result flips.
    val isLazyRowListStateNeedsLoadMore = remember(data.f, gameSectionState.sectionLoadingState) {
        derivedStateOf { shouldLoadMore(gameSectionState, lazyRowListState) }
    }
    // The effect restarts each time the Boolean changes, and its block calls getMoreGames only
    // when the value is true. Each switch from false to true therefore causes one call, and
    // switching back to false does nothing.
    LaunchedEffect(
        isLazyRowListStateNeedsLoadMore.value,
        loadMoreEffect(getMoreGames, isLazyRowListStateNeedsLoadMore),
    )
    val modifier3 = modifier
    // The fade width comes from medium_padding, the same value as the row's horizontal content
    // padding, so the fade covers the padded margin.
    val fadingEdgeModifier = if (showFadingEdge) {
        val horizontalPadding = dimensionResource(R.dimen.medium_padding)
        val fadingEdgeWidth: Float = u0_2.d().current.F0(horizontalPadding)
        modifier3.then(Modifier.horizontalFadingEdge(fadingEdgeWidth, lazyRowListState))
    } else {
        modifier3
    }
    LazyRow(
        modifier = TestTagUtils.withTestTag(fadingEdgeModifier, "game_list"),
        state = lazyRowListState,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.content_padding)),
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.medium_padding)),
    ) {
        buildGameSectionRow(gameSectionState, lazyRowListState, onGameImpression, onGameClick, this)
    }
}

@Composable
fun GameSectionHeader(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    brandLogo: String? = null,
) {
    val brandLogoInternal = brandLogo
    val titleInternal = title
    val descriptionInternal = description
    // mergeDescendants makes accessibility services treat the logo, title and description as one
    // node.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) { applySemantics(this) },
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = d1.b_2.a.j(),
    ) {
        // Each of the three parts is drawn only when its argument is non-null, so a header with
        // all three null shows nothing.
        if (brandLogoInternal != null) {
            val modifier2 = TestTagUtils.withTestTag(Modifier, "header_banner")
            RemoteImage(
                brandLogoInternal,
                stringResource(R.string.netflix_games_brand_logo_a11y),
                modifier2,
                alignment = d1.b_2.a.g(),
                contentScale = v1.f_2.a.g(),
            )
        }
        if (titleInternal != null) {
            val colors = m0_2.a
            val accentPrimary = colors.a().l()
            val modifier3 = TestTagUtils.withTestTag(Modifier, "header_title")
            StyledText(
                titleInternal,
                accentPrimary,
                modifier3,
                TypographyStyle.SubheaderStandardHeavy,
            )
        }
        if (descriptionInternal != null) {
            val colors2 = m0_2.a
            val accentPrimary2 = colors2.a().l()
            val modifier4 = TestTagUtils.withTestTag(Modifier, "header_description")
            StyledText(
                descriptionInternal,
                accentPrimary2,
                modifier4,
                TypographyStyle.BodyStandard,
            )
        }
    }
}

@Composable
fun GamePage(
    gamePageState: GamePageState,
    showFadingEdge: Boolean,
    onGameClick: (GraphQLGame) -> Unit,
    onGameImpression: (GameTrackingInfo) -> Unit,
    getMoreGames: (FetchMoreGamesBySectionParams) -> Unit,
) {
    val data = gamePageState.data
    // Draws nothing unless data, data.a and a non-empty list of section states are all present.
    // data.a is passed on to GamePageContent as brandLogo.
    if (data != null) {
        val brandLogo = data.a
        if (brandLogo != null) {
            val gameSectionsState = gamePageState.gameSectionsStates
            if (gameSectionsState.isEmpty()) {
                return
            }
            AppTheme {
                GamePageContent(
                    gameSectionsState,
                    showFadingEdge,
                    onGameClick,
                    onGameImpression,
                    getMoreGames,
                    brandLogo,
                )
            }
        }
    }
}

@Composable
fun GamePageScreen(gamePageViewModel: GamePageViewModel, showFadingEdge: Boolean = false) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state recomposes GamePage.
    val gamePageState = gamePageViewModel.gamePageState.collectAsStateWithLifecycle().value
    GamePage(
        gamePageState = gamePageState,
        showFadingEdge = showFadingEdge,
        onGameClick = { game -> handleGameClick(gamePageViewModel, game) },
        onGameImpression = { it -> reportGameImpression(gamePageViewModel, it) },
        getMoreGames = { it -> requestMoreGames(gamePageViewModel, it) },
    )
}

// True when the section has more games, is idle, and the last visible item is within 8 of the end.
private fun shouldLoadMore(
    gameSectionState: GameSectionState,
    lazyRowListState: LazyListState,
): Boolean {
    // The empty check guards last(), which would throw on an empty list. totalItemsCount includes
    // the three loading cards because they are items of the row. For example, 20 items gives a
    // threshold of 12, so a last visible index of 13 returns true and an index of 12 returns
    // false.
    if (gameSectionState.data.f &&
        gameSectionState.sectionLoadingState == LoadingState.IDLE &&
        !lazyRowListState.layoutInfo.visibleItemsInfo.isEmpty()
    ) {
        val lastItem = lazyRowListState.layoutInfo.visibleItemsInfo.last()
        val itemsThreshold = lazyRowListState.layoutInfo.totalItemsCount - 8
        if (lastItem.index > itemsThreshold) return true
    }
    return false
}
