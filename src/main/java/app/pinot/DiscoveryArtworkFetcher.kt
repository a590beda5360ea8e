/*
 * Fetches the games discovery home page over GraphQL. fetchArtwork builds a
 * PinotGamesSdkMenuPageNewQuery from the constructor's path and clientId, adds new boxshot and
 * app-icon artwork requests, and sends it under operationName. It returns the result's c field, or
 * throws y5.a_2 when that is null. The query's path input comes from the companion's private
 * buildDiscoveryQuery, which hard-codes every section, entity kind, button action and size limit,
 * so only the path string changes between calls. Each field in that tree is either wrapped by
 * c0_2.c_2 or given as c0_2.a_2.b, and many constructors are filled by position, so argument order
 * matters.
 */
package app.pinot

import app.media.BaseModel
import app.media.ButtonAction
import app.media.EntityKind
import app.media.PathInput
import app.media.PinotCapabilitiesAppIconEntityTreatmentInput
import app.media.PinotCapabilitiesBillboardSectionInput
import app.media.PinotCapabilitiesBillboardSectionTreatmentInput
import app.media.PinotCapabilitiesButtonBaseInput
import app.media.PinotCapabilitiesButtonsInput
import app.media.PinotCapabilitiesByButtonInput
import app.media.PinotCapabilitiesEntityTreatmentBaseInput
import app.media.PinotCapabilitiesEntityTreatmentInput
import app.media.PinotCapabilitiesPageRequestInput
import app.media.PinotCapabilitiesPageSectionInput
import app.media.PinotCapabilitiesPagedInput
import app.media.PinotCapabilitiesRowInput
import app.media.PinotCapabilitiesSectionBaseInput
import app.media.PinotCapabilitiesSectionEdgesInput
import app.media.PinotCapabilitiesSectionsInput
import app.media.PinotCapabilitiesVideoEntityTreatmentInput
import app.media.PinotCapabilitiesZeroItemsSectionInput
import app.media.PinotLayoutsModel
import app.media.PlayGameBillboardTreatmentInput
import app.ngp.PinotGamesDiscoveryHomeData
import app.ngp.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import s5.c0_2
import ui.ArtworkRequestFactory

/**
 * All five properties are read-only. path feeds buildDiscoveryQuery and is also passed as
 * PathInput's last argument, while clientId and operationName may be null and are passed on
 * unchanged.
 */
internal class DiscoveryArtworkFetcher(
    val graphQLRepository: GraphQLRepository,
    val graphQLArtworkParams: ArtworkRequestFactory,
    val path: String,
    val clientId: String?,
    val operationName: String?,
) {
    /**
     * Suspends while the repository query runs. There is no try/catch here, so any exception from
     * graphQLRepository.query reaches the caller, and a response whose c is null becomes a y5.a_2
     * with the message below.
     */
    suspend fun fetchArtwork(): PinotGamesDiscoveryHomeData {
        // Both artwork requests are created anew from the factory on every call rather than
        // stored, so a change in what the factory returns takes effect on the next fetch.
        val query = PinotGamesSdkMenuPageNewQuery(
            path = buildDiscoveryQuery(path),
            clientId = clientId,
            boxshotArtworkNewRequest = graphQLArtworkParams.createBoxshotRequest(),
            appIconArtworkNewRequest = graphQLArtworkParams.createAppIconRequest(),
        )

        // The Elvis operator turns a null c into a thrown y5.a_2 instead of a null return, so
        // callers get either a non-null PinotGamesDiscoveryHomeData or an exception.
        return graphQLRepository.query(query, operationName).c
            ?: throw y5.a_2("No data found in response")
    }

    /**
     * A named companion that extends n2.a_2 with the string "RequestPinotGamesDiscoveryHome". It
     * also holds the private builder, which fetchArtwork can call because a class can reach its
     * companion's private members.
     */
    companion object PinotGamesDiscoveryHomeRequest : n2.a_2("RequestPinotGamesDiscoveryHome") {

        // Builds the capabilities input: a game/video row section, a billboard section and a zero-items section.
        private fun buildDiscoveryQuery(path: String): PathInput {
            // The page asks for 3 to 100 rows through minNumRows and maxNumRows. In the main
            // section, rootLayout's entityFilter and the rows layout repeat the same treatment
            // inline: GAME entities as app icons and VIDEO entities as video treatments, up to 100
            // entities each. Editing one copy leaves the other unchanged. The billboard section
            // takes only GAME entities, up to 100, and fills the seventh of nine button slots with
            // NAVIGATE_TO_ACHIEVEMENTS, START_GAME and RESUME_GAME in that order. The zero-items
            // section's row gives c0_2.a_2.b for paged, so no entity kinds or limit are set for
            // it.
            return PathInput(
                pageRequest = c0_2.c_2(PinotCapabilitiesPageRequestInput(
                    edges = c0_2.c_2(PinotCapabilitiesSectionEdgesInput(
                        pageSection = c0_2.c_2(PinotCapabilitiesPageSectionInput(
                            sections = c0_2.c_2(PinotCapabilitiesSectionsInput(
                                sectionBase = c0_2.c_2(PinotCapabilitiesSectionBaseInput(
                                    layouts = c0_2.c_2(PinotLayoutsModel(
                                        rootLayout = c0_2.c_2(BaseModel(
                                            entityFilter = c0_2.c_2(PinotCapabilitiesPagedInput(
                                                entityTreatment = c0_2.c_2(PinotCapabilitiesEntityTreatmentInput(
                                                    appIconEntity = c0_2.c_2(PinotCapabilitiesAppIconEntityTreatmentInput(
                                                        entityTreatmentBase = c0_2.c_2(PinotCapabilitiesEntityTreatmentBaseInput(
                                                            entityKinds = c0_2.c_2(listOf(EntityKind.GAME))
                                                        )),
                                                        c0_2.a_2.b
                                                    )),
                                                    videoEntity = c0_2.c_2(PinotCapabilitiesVideoEntityTreatmentInput(
                                                        entityTreatmentBase = c0_2.c_2(PinotCapabilitiesEntityTreatmentBaseInput(
                                                            entityKinds = c0_2.c_2(listOf(EntityKind.VIDEO))
                                                        ))
                                                    ))
                                                )),
                                                maxNumEntities = c0_2.c_2(100)
                                            )),
                                            c0_2.a_2.b
                                        )),
                                        rows = c0_2.c_2(PinotCapabilitiesRowInput(
                                            paged = c0_2.c_2(PinotCapabilitiesPagedInput(
                                                entityTreatment = c0_2.c_2(PinotCapabilitiesEntityTreatmentInput(
                                                    appIconEntity = c0_2.c_2(PinotCapabilitiesAppIconEntityTreatmentInput(
                                                        entityTreatmentBase = c0_2.c_2(PinotCapabilitiesEntityTreatmentBaseInput(
                                                            entityKinds = c0_2.c_2(listOf(EntityKind.GAME))
                                                        )),
                                                        c0_2.a_2.b
                                                    )),
                                                    videoEntity = c0_2.c_2(PinotCapabilitiesVideoEntityTreatmentInput(
                                                        entityTreatmentBase = c0_2.c_2(PinotCapabilitiesEntityTreatmentBaseInput(
                                                            entityKinds = c0_2.c_2(listOf(EntityKind.VIDEO))
                                                        ))
                                                    ))
                                                )),
                                                maxNumEntities = c0_2.c_2(100)
                                            ))
                                        ))
                                    ))
                                ))
                            )),
                            billboardSection = c0_2.c_2(PinotCapabilitiesBillboardSectionInput(
                                c0_2.c_2(PinotCapabilitiesSectionBaseInput(
                                    layouts = c0_2.c_2(PinotLayoutsModel(
                                        billboard = c0_2.c_2(PinotCapabilitiesBillboardSectionTreatmentInput(
                                            c0_2.c_2(PinotCapabilitiesPagedInput(
                                                entityTreatment = c0_2.c_2(PinotCapabilitiesEntityTreatmentInput(
                                                    playGameBillboardEntity = c0_2.c_2(PlayGameBillboardTreatmentInput(
                                                        c0_2.c_2(PinotCapabilitiesEntityTreatmentBaseInput(
                                                            entityKinds = c0_2.c_2(listOf(EntityKind.GAME))
                                                        )),
                                                        c0_2.c_2(PinotCapabilitiesButtonsInput(
                                                            c0_2.a_2.b,
                                                            c0_2.a_2.b,
                                                            c0_2.a_2.b,
                                                            c0_2.a_2.b,
                                                            c0_2.a_2.b,
                                                            c0_2.a_2.b,
                                                            c0_2.c_2(PinotCapabilitiesByButtonInput(
                                                                c0_2.c_2(PinotCapabilitiesButtonBaseInput(
                                                                    c0_2.c_2(
                                                                        listOf(
                                                                            ButtonAction.NAVIGATE_TO_ACHIEVEMENTS,
                                                                            ButtonAction.START_GAME,
                                                                            ButtonAction.RESUME_GAME
                                                                        )
                                                                    )
                                                                ))
                                                            )),
                                                            c0_2.a_2.b,
                                                            c0_2.a_2.b
                                                        ))
                                                    ))
                                                )),
                                                maxNumEntities = c0_2.c_2(100)
                                            )),
                                            c0_2.a_2.b
                                        ))
                                    ))
                                ))
                            )),
                            zeroItemsSection = c0_2.c_2(PinotCapabilitiesZeroItemsSectionInput(
                                c0_2.c_2(PinotCapabilitiesSectionBaseInput(
                                    layouts = c0_2.c_2(PinotLayoutsModel(
                                        rows = c0_2.c_2(PinotCapabilitiesRowInput(
                                            paged = c0_2.a_2.b
                                        ))
                                    ))
                                ))
                            ))
                        )),
                        minNumRows = c0_2.c_2(3),
                        maxNumRows = c0_2.c_2(100),
                        c0_2.a_2.b,
                        c0_2.a_2.b
                    ))
                )),
                path
            )
        }
    }
}
