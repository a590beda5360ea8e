/*
 * Checks GdpViewModel's fetch rules with a DiscoveryRepo whose getGame answers the details query
 * through the StandInServer and counts each call. After each fetchGame, the main looper is idled
 * under Robolectric so that the view model's work has run before its state is read.
 */
package com.netflix.mediaclient.ui.gdp

import android.os.Looper
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.answer
import com.netflix.nfgsdk.server.gameDetailsPage
import com.netflix.nfgsdk.server.storeGame
import com.netflix.nfgsdk.server.storeGameDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The details page's view model fetches its game once, shows a failure, and fetches again after one.
 */
@RunWith(RobolectricTestRunner::class)
class GdpViewModelTest {
    private val server = StandInServer()
    /**
     * Counts getGame calls, so the test can tell a repeated fetch from one the view model skipped.
     */
    private var fetches = 0

    /** The details query answered by the stand-in server, as the repository's query service sends it. */
    private val repo = object : DiscoveryRepo {
        override suspend fun getGame(gameId: Int): PinotGameDetailPageQuery.Game {
            fetches++
            val query = PinotGameDetailPageQuery(gameId, CacheDispatcher(), CacheDispatcher(), CacheDispatcher(), CacheDispatcher())
            // An id the server does not hold yields no game, and the error thrown here is what the
            // view model's state shows as Async.Fail.
            return answer(query, server::gameDetailsPage).games?.firstOrNull() ?: error("No data found in response")
        }

        // The other repository calls throw if used, since this test only fetches a game.
        override suspend fun getDiscoveryPage(path: String, pageToken: String?): PinotGamesSdkMenuPageNewQuery.Data = error("unused")

        override suspend fun fetchCarouselEntities(sectionEdgeId: String, entityCursor: String?): PinotSectionData = error("unused")
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun aFailedFetchIsTriedAgainAndAFetchedGameIsNotFetchedTwice() {
        // Game 5 is not on the server yet, so the first fetch fails.
        val viewModel = GdpViewModel(repo, 5, "discovery-visit")

        viewModel.fetchGame()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value is Async.Fail)

        // Storing the game only after the failure is what lets the second fetch succeed.
        server.storeGame(5, "Puzzler", packageName = "com.example.puzzler")
        server.storeGameDetails(5)
        viewModel.fetchGame()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.example.puzzler", viewModel.state.value()?.packageName)

        // A third fetchGame after a success makes no repository call: fetches stays at 2, the
        // failed try and the successful one.
        viewModel.fetchGame()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fetches)
    }
}
