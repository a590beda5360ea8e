/*
 * Fetches the artwork of one section edge over GraphQL. fetchSectionEdge builds SectionParams from
 * the edge id, the section id and new boxshot and app-icon requests, runs the query under
 * operationName and unwraps the nested result.
 */
package app.pinot

import app.fragments.Artwork
import app.ngp.SectionParams
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import ui.ArtworkRequestFactory

internal class SectionEdgeFetcher(
    val graphQLRepository: GraphQLRepository,
    val graphQLArtworkParams: ArtworkRequestFactory,
    val operationName: String?,
    val sectionEdgeId: String,
    val sectionId: String?,
) {
    suspend fun fetchSectionEdge(): Artwork {
        val query = SectionParams(
            sectionEdgeId = this.sectionEdgeId,
            formatId = this.sectionId,
            boxshotArtworkNewRequest = graphQLArtworkParams.createBoxshotRequest(),
            appIconArtworkNewRequest = graphQLArtworkParams.createAppIconRequest(),
        )
        // A null anywhere along c, pinotSectionEdgeById, pinotSectionEdge, artworkHolder and
        // artwork throws y5.a_2. Note that sectionId is sent as formatId above and may be null.
        return graphQLRepository.query(query, operationName).c
            ?.pinotSectionEdgeById
            ?.pinotSectionEdge
            ?.artworkHolder
            ?.artwork
            ?: throw y5.a_2("No data found in response")
    }

    companion object PinotSectionEdgeByIdQueryRequest : n2.a_2("RequestPinotSectionEdgeByIdQuery")
}
