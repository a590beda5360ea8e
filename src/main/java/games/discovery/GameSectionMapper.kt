/*
 * Converts one section fragment of a query response into a GameSection. It walks the card edges
 * and keeps only cards that have both a game entity and details. Each kept game is tagged with
 * tracking data built from the request id, the card's position, the section index and the total
 * count. It then builds an optional header from the section entity and copies the card count,
 * next-page flag and end cursor from the card list.
 */
package games.discovery

import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import games.discovery.fragments.SectionFragment

object GameSectionMapper {
    fun toGameSection(
        requestId: String,
        sectionCursor: String,
        sectionFragment: SectionFragment,
        sectionIndex: Int
    ): GameSection {
        val edge = mutableListOf<GraphQLGame>()

        // The total count may be null and is passed unchanged into every kept card's tracking
        // info.
        val tc = sectionFragment.totalCount
        val count = tc?.count
        val cards = sectionFragment.cards
        if (cards != null) {
            val edges = cards.edges
            if (edges != null) {
                // index is the position in the full edge list, so skipped cards leave gaps: if the
                // card at position 1 lacks details, the kept cards carry positions 0 and 2.
                for ((index, parent) in edges.withIndex()) {
                    val cardEdge = parent
                    val card = cardEdge.node
                    val gameCard = card?.game
                    val entity = gameCard?.gameRef?.game?.entity
                    val meta = gameCard?.meta
                    val details = meta?.details
                    // A non-null entity means gameCard and gameRef were non-null along that chain,
                    // which the !! uses below depend on.
                    if (entity != null && details != null) {
                        edge.add(
                            GraphQLGame(
                                entity,
                                details.name,
                                gameCard!!.trackingInfo,
                                GameTrackingInfo(
                                    entity.id,
                                    gameCard.gameRef!!.refId,
                                    requestId,
                                    index,
                                    sectionIndex,
                                    count,
                                    details.gameId
                                )
                            )
                        )
                    }
                }
            }
        }

        val section = sectionFragment.section
        val sectionEntity = section?.entity
        // Without a section entity the header is null; a missing title or fragment still gives a
        // header, but with a null title text.
        val sectionObj = if (sectionEntity != null) {
            val title = sectionEntity.title
            val titleFragment = title?.fragment
            val titleText = titleFragment?.name
            GameSection.Header(titleText, sectionEntity.kind, sectionEntity.label)
        } else {
            null
        }

        val fragText = sectionFragment.title
        val cardList = sectionFragment.cards
        // A missing card list gives a count of 0, no next page and a null end cursor.
        val cardCount = cardList?.count ?: 0
        val totalHasNextPage = cardList?.pageInfo?.hasNextPage ?: false
        val pageCursor = sectionFragment.cards?.pageInfo?.endCursor

        return GameSection(sectionCursor, sectionObj, fragText, edge, cardCount, totalHasNextPage, pageCursor)
    }
}
