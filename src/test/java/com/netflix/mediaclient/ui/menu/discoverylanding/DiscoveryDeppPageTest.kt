/*
 * Renders a discovery menu page built from a server answer and checks what it shows and where a
 * click goes. Games and a two-section layout are stored on the StandInServer, the query answer is
 * read into page data, and DiscoveryDeppPage is composed in a Robolectric activity. The unmerged
 * semantics tree is then flattened to read texts and to fire a click, and the handler's recorded
 * events are checked afterwards.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.apollographql.apollo.api.Optional
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksEnd
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.answer
import com.netflix.nfgsdk.server.gamesMenuPage
import com.netflix.nfgsdk.server.section
import com.netflix.nfgsdk.server.storeGame
import com.netflix.nfgsdk.server.storeMenuLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoveryDeppPageTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * closes.
     */
    private val server = StandInServer()

    @After
    fun tearDown() = server.close()

    /**
     * Lists a node and all its descendants depth-first, parent before children, so one list can be
     * searched for texts and tags.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun thePageShowsTheGamesOfItsSectionsAndAClickReachesTheHandler() {
        (1..3).forEach { server.storeGame(it, "Game $it", listOf("Puzzle")) }
        // Section 0 holds game 1 and has no title; section 1 is the carousel titled Popular,
        // holding games 2 and 3 in that order.
        server.storeMenuLayout("discovery-home-post-play", section("PinotSingleItemSection", null, 1), section("PinotCarouselSection", "Popular", 2, 3))
        val data = answer(
            PinotGamesSdkMenuPageNewQuery(SocialListBlocksEnd(Optional.Absent, "discovery-home-post-play"), null, CacheDispatcher(), CacheDispatcher()),
            server::gamesMenuPage,
        )
        val page = ServerElementPageData.PageData(data.pinotGamesSdkHomePage!!.pinotSectionListPage!!)
        val events = mutableListOf<DiscoveryMenuFragmentEventHandler.Event>()
        val handler = object : DiscoveryMenuFragmentEventHandler {
            override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
                events += event
            }
        }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DiscoveryDeppPage(DiscoveryViewState(page, LoadingState.IDLE), handler) }
        // Draining the main looper runs the first composition and layout before the semantics tree
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The compose view is the content view's first child, and its own first child is the
        // composition root whose semantics owner is read.
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        val nodes = root.semanticsOwner.unmergedRootSemanticsNode.all()
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.containsAll(listOf("Popular", "Game 2", "Game 3")))
        assertTrue("Game 1" !in texts)

        // The tag joins the layout name, section index 1 and entity index 1, which picks the
        // carousel's second entity, game 3, as the assertion below confirms.
        nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "entity_discovery-home-post-play-section-1_1" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // single() fails the test if the click gave no EntityClicked event or more than one.
        val click = events.filterIsInstance<DiscoveryMenuFragmentEventHandler.Event.EntityClicked>().single()
        assertEquals("Game 3", (click.data as ServerElementEntityData.AppIconEntityData).data.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.title)
    }
}
