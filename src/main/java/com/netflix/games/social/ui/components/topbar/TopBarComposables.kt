/*
 * Keeps top bar composables as values in a singleton object, so callers can pass ready-made
 * content slots such as a back arrow or a logo. Each of the four public lambda fields wraps a
 * private composable that draws an icon or an image. The private functions build sample plain
 * bars, tabbed bars, titles and a clickable container from TopBarComponents. They pass no-op click
 * handlers and an EmptyUiEventHandler, so these bars render but do not react to input.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.TokenScope
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.nfgsdk.R

// Cached composable lambdas for the top bar components.
object TopBarComposables {
    /**
     * Each lambda is stored as a property, so it is created once for the life of the object.
     * Passing it as a slot gives Compose the same reference on every recomposition instead of a
     * new lambda per call.
     */
    val backArrowIconDefaultLambda: @Composable () -> Unit =
        @Composable {
            backArrowIconDefault()
        }

    val backArrowIconLambda: @Composable () -> Unit =
        @Composable {
            backArrowIcon()
        }

    val logoImageLambda: @Composable () -> Unit =
        @Composable {
            logoImage()
        }

    val backArrowIconSecondLambda: @Composable () -> Unit =
        @Composable {
            backArrowIconSecond()
        }

    /**
     * Uses the auto-mirrored arrow, which flips horizontally in right-to-left layouts. Its
     * accessibility label comes from string resources, so it follows the device locale.
     */
    @Composable
    private fun backArrowIcon() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description)
        )
    }

    @Composable
    private fun backArrowIconDefault() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description)
        )
    }

    /**
     * Draws the logo vector inside a 31 dp square. ContentScale.Fit scales it to fit those bounds
     * while keeping its aspect ratio, and the null content description lets accessibility services
     * treat it as decorative.
     */
    @Composable
    private fun logoImage() {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_logo_netflix_games),
            contentDescription = null,
            modifier = Modifier.size(31.dp),
            contentScale = ContentScale.Fit
        )
    }

    /**
     * These callbacks ignore any index they receive, such as tab 1, so tapping the bars built
     * below changes nothing.
     */
    private val onItemClick: (Int) -> Unit = {}

    private val onSelectItem: (Int) -> Unit = {}

    private val onPageClick: (Int) -> Unit = {}

    private val onTabChange: (Int) -> Unit = {}

    private val onHeaderClick: (Int) -> Unit = {}

    /**
     * Both pagers read these counts through lambdas. The value 2 matches the two tab labels, which
     * gives each label one page.
     */
    private val defaultPageCount: Int = 2

    private val alternatePageCount: Int = 2

    @Composable
    private fun friendsList(metrics: TokenScope) {
        TopBarComponents.TopBar(
            isSelected = false,
            uiEventHandler = EmptyUiEventHandler(),
            text = "Friends",
            onItemClick = onItemClick
        )
    }

    @Composable
    private fun friendsListSelected(metrics: TokenScope) {
        TopBarComponents.TopBar(
            isSelected = true,
            uiEventHandler = EmptyUiEventHandler(),
            text = "Friends",
            onItemClick = onSelectItem
        )
    }

    @Composable
    private fun backArrowIconSecond() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description)
        )
    }

    @Composable
    private fun friendsTabs(metrics: TokenScope) {
        // The pager starts on page 0 with offset 0f, so it rests exactly on the first tab.
        // rememberPagerState keeps that position across recompositions.
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { defaultPageCount }
        )

        TopBarComponents.TabbedTopBar(
            isDynamic = false,
            uiEventHandler = EmptyUiEventHandler(),
            pagerState = pagerState,
            tabs = listOf("Friends List", "Friends List2"),
            text = "Friends",
            onTabClick = onPageClick
        )
    }

    @Composable
    private fun friendsTabsSelected(metrics: TokenScope) {
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { alternatePageCount }
        )

        TopBarComponents.TabbedTopBar(
            isDynamic = true,
            uiEventHandler = EmptyUiEventHandler(),
            pagerState = pagerState,
            tabs = listOf("Friends List", "Friends List2"),
            text = "Friends",
            onTabClick = onTabChange
        )
    }

    @Composable
    private fun friendsHeader(metrics: TokenScope) {
        TopBarComponents.TopBarTitle(
            text = "Friends",
            uiEventHandler = EmptyUiEventHandler(),
            isClickable = true
        )
    }

    /**
     * Same as friendsHeader but without the TokenScope parameter, so it fits the no-argument
     * content slot used by friendsListDefault.
     */
    @Composable
    private fun friendsHeaderSimple() {
        TopBarComponents.TopBarTitle(
            text = "Friends",
            uiEventHandler = EmptyUiEventHandler(),
            isClickable = true
        )
    }

    @Composable
    private fun friendsListDefault(metrics: TokenScope) {
        // friendsHeaderSimpleContent is declared further down. That works because this body runs
        // only when it is composed, and by then the object's properties are initialized.
        TopBarComponents.TopBarContainer(
            isDynamic = true,
            onClick = onHeaderClick,
            content = friendsHeaderSimpleContent
        )
    }

    private val friendsListContent: @Composable (TokenScope) -> Unit =
        { metrics -> friendsList(metrics) }

    private val friendsListSelectedContent: @Composable (TokenScope) -> Unit =
        { metrics -> friendsListSelected(metrics) }

    private val friendsTabsContent: @Composable (TokenScope) -> Unit =
        { metrics -> friendsTabs(metrics) }

    private val friendsTabsSelectedContent: @Composable (TokenScope) -> Unit =
        { metrics -> friendsTabsSelected(metrics) }

    private val friendsHeaderContent: @Composable (TokenScope) -> Unit =
        { metrics -> friendsHeader(metrics) }

    private val friendsHeaderSimpleContent: @Composable () -> Unit =
        {
            friendsHeaderSimple()
        }

    private val friendsListDefaultContent: @Composable (TokenScope) -> Unit =
        { metrics -> friendsListDefault(metrics) }
}
