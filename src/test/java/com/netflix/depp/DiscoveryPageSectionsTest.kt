/*
 * Tests the menu page model against answers that the server builds. They cover which section kinds
 * are kept, which ones render, paging within a section through decoderContext, and paging of the
 * section list through the page cursor. Each test stores games and a layout on the server, runs
 * the query through answer, and wraps the data in PageData.
 */
package com.netflix.depp

import com.apollographql.apollo.api.Optional
import com.netflix.depp.impl.pinot.model.PagedSection
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.updatePageEntities
import com.netflix.depp.impl.pinot.render.entities
import com.netflix.depp.impl.pinot.render.rendersInPage
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1 as PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksEnd
import com.netflix.nfgsdk.server.answer
import com.netflix.nfgsdk.server.gamesMenuSection
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.gamesMenuPage
import com.netflix.nfgsdk.server.section
import com.netflix.nfgsdk.server.storeGame
import com.netflix.nfgsdk.server.storeMenuLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Which sections of a menu page answer take a place in the page, and with which cards: the page
 * query is sent as the SDK writes it, answered by the stand-in server from its stored games and
 * layout, and read back into the page model.
 */
class DiscoveryPageSectionsTest {
    /**
     * Closed after each test in tearDown.
     */
    private val server = StandInServer()

    @After
    fun tearDown() = server.close()

    private fun page(path: String, rowCursor: String? = null): ServerElementPageData.PageData {
        // Builds the page query for path; rowCursor is null for the first page of sections.
        val query = PinotGamesSdkMenuPageNewQuery(SocialListBlocksEnd(Optional.Absent, path), rowCursor, CacheDispatcher(), CacheDispatcher())
        val data = answer(query, server::gamesMenuPage)
        // The non-null assertions make a missing page fail the test at once.
        return ServerElementPageData.PageData(data.pinotGamesSdkHomePage!!.pinotSectionListPage!!)
    }

    /**
     * Every entity is expected to be an app icon; any other kind throws ClassCastException and
     * fails the test.
     */
    private fun titles(section: ServerElementSectionData) = section.entities().map {
        (it as ServerElementEntityData.AppIconEntityData).data.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.title
    }

    @Test
    fun sectionsWithCardsOrAHeadlineRenderAndTheBillboardAndUnknownKindsDoNot() {
        (1..4).forEach { server.storeGame(it, "Game $it", listOf("Puzzle")) }
        // Five sections at rows 0 to 4: a billboard for game 1, a headline-only section, a
        // carousel of games 2 to 4, a nested carousel, and an empty carousel.
        server.storeMenuLayout(
            "discovery-home-post-play",
            section("PinotSingleItemSection", null, 1),
            section("PinotZeroItemsSection", "More from Netflix"),
            section("PinotCarouselSection", "Popular", 2, 3, 4),
            section("PinotNestedCarouselSection", "Unsupported", 2),
            section("PinotCarouselSection", "Empty"),
        )

        val page = page("discovery-home-post-play")

        // The unknown section kind is dropped; the others keep their place and row.
        assertEquals(listOf(0, 1, 2, 4), page.sections.map { it.row })
        val rendered = page.sections.filter { it.rendersInPage() }
        // Only the headline at row 1 and the carousel with cards at row 2 render. The billboard at
        // row 0 and the empty carousel at row 4 do not.
        assertEquals(listOf(1, 2), rendered.map { it.row })
        assertEquals("More from Netflix", rendered[0].data.sectionTreatment?.pinotMultiHeadlineSectionTreatment?.headline)
        // The cards follow the layout's ids 2, 3 and 4 in order.
        assertEquals(listOf("Game 2", "Game 3", "Game 4"), titles(rendered[1]))

        // The billboard is the current game's, for the screen above the page, with its buttons.
        val billboard = (page.sections[0] as ServerElementSectionData.SingleItemSectionData).billboard!!
        assertEquals("Game 1", billboard.displayString)
        // The billboard's button action typenames, in order: resume first, then achievements.
        assertEquals(
            listOf("PinotResumeGameAction", "PinotNavigateToAchievementsAction"),
            billboard.buttons!!.map { it.pinotButton.pinotHawkinsButton!!.onPress.anyAction.typename },
        )
    }

    @Test
    fun aSectionWithMoreGamesThanAPageGetsTheRestFromItsCursorAfterTheLoadedOnes() {
        (1..12).forEach { server.storeGame(it, "Game $it") }
        // Twelve games in one carousel, which is more than the ten cards that one answer carries.
        server.storeMenuLayout("discovery-home-pre-play", section("PinotCarouselSection", "All games", *(1..12).toList().toIntArray()))
        val page = page("discovery-home-pre-play")
        val carousel = page.sections.single() as PagedSection
        // The first answer holds ten cards, and the cursor is the number loaded so far, "10".
        assertEquals(10, (carousel as ServerElementSectionData).entities().size)
        assertEquals("10", carousel.decoderContext)

        // Asks for the rest of this section by its cursor and identifier.
        val next = answer(PinotSectionEdgeByIdQuery(carousel.decoderContext, carousel.identifier, CacheDispatcher(), CacheDispatcher()), server::gamesMenuSection)
        // Merges the next cards in after the ten that are already loaded.
        val updated = page.updatePageEntities(carousel.sectionData, next.pinotSectionEdgeById!!.pinotSectionEdge.node!!.pinotSectionData!!)

        val section = updated.sections.single()
        assertEquals((1..12).map { "Game $it" }, titles(section))
        // Ranks run from 0 to 11 across both answers, without restarting for the second one.
        assertEquals((0 until 12).toList(), section.entities().map { (it as ServerElementEntityData.AppIconEntityData).rank })
        // Once every game is loaded, the cursor is null.
        assertNull((section as PagedSection).decoderContext)
    }

    @Test
    fun thePageAsksForMoreSectionsUntilTheLastPage() {
        server.storeGame(1, "Game 1")
        // Twelve rows of one game each, which is more than the first page of sections holds.
        server.storeMenuLayout("discovery-home-pre-play", *Array(12) { section("PinotCarouselSection", "Row $it", 1) })

        val first = page("discovery-home-pre-play")
        // The first answer stops short and reports that there is a next page.
        assertTrue(first.data.sections!!.pageInfo.hasNextPage)
        // The second PageData takes the first as its previous page, so its sections cover both
        // answers.
        val both = ServerElementPageData.PageData(page("discovery-home-pre-play", first.data.sections!!.pageInfo.endCursor).data, first)

        // Rows run from 0 to 11 across the two pages.
        assertEquals((0 until 12).toList(), both.sections.map { it.row })
        assertFalse(both.data.sections!!.pageInfo.hasNextPage)
        // The last section's cursor is null because its single game was loaded in full.
        assertNull((both.sections.last() as PagedSection).decoderContext)
    }
}
