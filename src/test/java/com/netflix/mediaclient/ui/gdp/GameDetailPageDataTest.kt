/*
 * Checks how the server's answer to the details query maps to GameDetailPageData, as a plain JUnit
 * test with no activity. It seeds the StandInServer's games and details, answers a
 * PinotGameDetailPageQuery through answer with gameDetailsPage, and calls toGameDetailPageData on
 * the single game that comes back.
 */
package com.netflix.mediaclient.ui.gdp

import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.toGameDetailPageData
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.answer
import com.netflix.nfgsdk.server.gameDetailsPage
import com.netflix.nfgsdk.server.storeGame
import com.netflix.nfgsdk.server.storeGameDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * What a game's details page shows for the stand-in server's answer to the details query.
 */
class GameDetailPageDataTest {
    private val server = StandInServer()

    @After
    fun tearDown() = server.close()

    /**
     * Builds the details query for id with fresh CacheDispatcher values and returns the games list
     * of the parsed answer, which is nullable; an id the server does not hold gives an empty list.
     */
    private fun game(id: Int) =
        answer(PinotGameDetailPageQuery(id, CacheDispatcher(), CacheDispatcher(), CacheDispatcher(), CacheDispatcher()), server::gameDetailsPage).games

    @Test
    fun aLandscapeGameShowsItsHorizontalArtworksItsRatingAndItsRelatedGames() {
        // Game 7 exists only so that game 1's details can list it as similar; it comes back in
        // relatedGames.
        server.storeGame(7, "Related", listOf("Puzzle"))
        server.storeGame(1, "Racer", listOf("Racing", "Arcade"), packageName = "com.example.racer")
        server.storeGameDetails(1, orientation = "LANDSCAPE", synopsis = "Race.", similar = listOf(7), ratingBoard = "ESRB", rating = "E", reasons = listOf("Mild Violence"))

        // The second string, discovery-visit, is what each related game reports as its
        // sharedMetadataUUID.
        val page = game(1)!!.single().toGameDetailPageData("visit", "discovery-visit")

        assertEquals("Racer", page.gameName)
        assertEquals("com.example.racer", page.packageName)
        assertEquals(GameOrientation.LANDSCAPE, page.orientation)
        // LANDSCAPE picks horizontal artworks: every media URL holds /horizontal-1-, with 1 being
        // the game's id, just as game 2's portrait URLs below hold /vertical-2-.
        assertTrue(page.mediaList.isNotEmpty() && page.mediaList.all { "/horizontal-1-" in it })
        // Genres are joined in stored order with a comma and a space: Racing and Arcade give
        // Racing, Arcade.
        assertEquals("Racing, Arcade", page.moreGameDetails.genre)
        assertEquals(AdvisoryBoard.ESRB, page.advisory.advisoryBoard)
        assertEquals(listOf("Mild Violence"), page.moreGameDetails.certificationDescriptions)
        assertEquals(listOf(7 to "discovery-visit"), page.relatedGames.map { it.id to it.sharedMetadataUUID })
    }

    @Test
    fun aPortraitGameWithoutARatingShowsItsVerticalArtworksAndNoRatingRow() {
        server.storeGame(2, "Cards")
        // Details are stored with all defaults, and the game has no genres: no orientation gives
        // PORTRAIT, and with no rating board, rating or genres, the certification, advisory board
        // and genre stay null.
        server.storeGameDetails(2)

        val page = game(2)!!.single().toGameDetailPageData("visit", null)

        assertEquals(GameOrientation.PORTRAIT, page.orientation)
        assertTrue(page.mediaList.all { "/vertical-2-" in it })
        assertNull(page.moreGameDetails.certification)
        assertNull(page.advisory.advisoryBoard)
        assertNull(page.moreGameDetails.genre)
    }

    @Test
    fun aGameThatTheServerDoesNotHoldComesBackAsNoGame() {
        assertEquals(emptyList<PinotGameDetailPageQuery.Game>(), game(3))
    }
}
