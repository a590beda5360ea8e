/*
 * Builds a polymorphic selection: a __typename field, then one inline fragment for each concrete
 * treatment type. Each fragment reuses the selections defined in that type's own selection object.
 * The object's runtime type decides which fragment's fields apply.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selections for the entity treatment variants, one fragment per concrete type. */
object EntityTreatmentFields {
    @JvmStatic
    val treatmentFields: List<CompiledSelection> = buildList {

        // __typename is selected first, so the object's concrete type is known when matching it
        // against the four fragments below.
        add(
            CompiledField.Builder("__typename", GraphQLString.type.notNull())
                .build()
        )

        // Each fragment's name equals its single type condition, so it matches only objects of
        // exactly that type.
        add(
            CompiledFragment.Builder("PinotAppIconEntityTreatment", listOf("PinotAppIconEntityTreatment"))
                .selections(AppIconEntityTreatmentFields.selections).build()
        )

        add(
            CompiledFragment.Builder("PinotBoxShotEntityTreatment", listOf("PinotBoxShotEntityTreatment"))
                .selections(BoxShotEntityTreatmentFields.selections).build()
        )

        add(
            CompiledFragment.Builder("PinotStandardBoxshotEntityTreatment", listOf("PinotStandardBoxshotEntityTreatment"))
                .selections(StandardBoxshotEntityTreatmentFields.selections).build()
        )

        add(
            CompiledFragment.Builder("PinotPlayGameBillboardEntityTreatment", listOf("PinotPlayGameBillboardEntityTreatment"))
                .selections(PlayGameBillboardEntityTreatmentFields.selections).build()
        )
    }
}
