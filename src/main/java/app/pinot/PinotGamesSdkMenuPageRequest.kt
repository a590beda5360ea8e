/*
 * Builds the fixed PinotGamesSdkMenuPage input for the games SDK menu. Only buildMenuPage is
 * public, and it assembles the tree from the top down through the private helpers buildMenuQuery,
 * buildMenuRoot, buildMenuSection and buildGameFilter. The root layout's entityFilter and the
 * single row layout each get their own result from buildGameFilter. Both therefore ask for the
 * same thing: GAME entities with app-icon treatment, at most 100 per layout, and no video
 * treatment.
 */
package app.pinot

import app.media.BaseModel
import app.media.EntityKind
import app.media.PinotCapabilitiesAppIconEntityTreatmentInput
import app.media.PinotCapabilitiesEntityTreatmentBaseInput
import app.media.PinotCapabilitiesEntityTreatmentInput
import app.media.PinotCapabilitiesGamesSdkPageInput
import app.media.PinotCapabilitiesPageSectionInput
import app.media.PinotCapabilitiesPagedInput
import app.media.PinotCapabilitiesRowInput
import app.media.PinotCapabilitiesSectionBaseInput
import app.media.PinotCapabilitiesSectionEdgesInput
import app.media.PinotCapabilitiesSectionsInput
import app.media.PinotGamesSdkMenuPage
import app.media.PinotLayoutsModel
import s5.c0_2

internal object PinotGamesSdkMenuPageRequest : n2.a_2("RequestPinotGamesSdkMenuPage") {

    private fun buildMenuQuery(): PinotCapabilitiesSectionsInput {
        return PinotCapabilitiesSectionsInput(
            sectionBase = c0_2.c_2(PinotCapabilitiesSectionBaseInput(
                layouts = c0_2.c_2(PinotLayoutsModel(
                    rootLayout = c0_2.c_2(buildMenuRoot()),
                    rows = c0_2.c_2(buildMenuSection())
                ))
            ))
        )
    }

    private fun buildMenuSection(): PinotCapabilitiesRowInput {
        return PinotCapabilitiesRowInput(
            paged = (buildGameFilter())
        )
    }

    /**
     * Called twice per page, once by buildMenuRoot and once by buildMenuSection, and it builds new
     * objects on each call. Editing this one function changes both layouts together.
     */
    private fun buildGameFilter(): c0_2.c_2<PinotCapabilitiesPagedInput> =
        c0_2.c_2(
            PinotCapabilitiesPagedInput(
                entityTreatment = c0_2.c_2(PinotCapabilitiesEntityTreatmentInput(
                    appIconEntity = c0_2.c_2(PinotCapabilitiesAppIconEntityTreatmentInput(
                        entityTreatmentBase = c0_2.c_2(PinotCapabilitiesEntityTreatmentBaseInput(
                            entityKinds = c0_2.c_2(listOf(EntityKind.GAME))
                        )),
                        c0_2.a_2.b
                    ))
                )),
                maxNumEntities = c0_2.c_2(100)
            )
        )

    /**
     * The page is fixed at exactly 3 rows because minNumRows and maxNumRows are both 3. The two
     * trailing constructor arguments are given by position as c0_2.a_2.b.
     */
    fun buildMenuPage(): PinotGamesSdkMenuPage {
        return PinotGamesSdkMenuPage(
            pageRequest = c0_2.c_2(PinotCapabilitiesGamesSdkPageInput(
                edges = c0_2.c_2(PinotCapabilitiesSectionEdgesInput(
                    pageSection = c0_2.c_2(PinotCapabilitiesPageSectionInput(
                        sections = c0_2.c_2(buildMenuQuery())
                    )),
                    minNumRows = c0_2.c_2(3),
                    maxNumRows = c0_2.c_2(3),
                    c0_2.a_2.b,
                    c0_2.a_2.b
                ))
            ))
        )
    }

    private fun buildMenuRoot(): BaseModel {
        return BaseModel(
            entityFilter = (buildGameFilter()),
            c0_2.a_2.b
        )
    }
}
