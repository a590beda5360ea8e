/*
 * Builds the selection for an entities field that takes three arguments, each bound to an
 * operation variable: entityCursor, cols and sectionVersion. The field's result is read
 * polymorphically. __typename is always requested, and the PinotEntityConnection fields from
 * PinotEntityConnectionSelections are added only when the returned type is PinotEntityConnection.
 * The lists are built once when the object initializes and are exposed through root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntitySection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection

public object EntitiesSelections {
    /**
     * typeSelections must be declared before entitiesSelections, because object properties
     * initialize top to bottom and a reference to a later property would still see null.
     */
    private val typeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PinotEntityConnection", listOf("PinotEntityConnection"))
            .selections(PinotEntityConnectionSelections.root)
            .build()
    )

    /**
     * let only shortens access to EntitySection's argument descriptors. Each argument value is a
     * CompiledVariable, so the real value comes from the operation's variables when the query
     * runs; nothing is fixed here.
     */
    private val entitiesSelections: List<CompiledSelection> = EntitySection
        .let {
            listOf(
                CompiledField.Builder("entities", PinotEntityConnection.type)
                    .arguments(
                        listOf(
                            CompiledArgument
                                .Builder(it.entitiesCursorArgument)
                                .value(CompiledVariable("entityCursor"))
                                .build(),
                            CompiledArgument
                                .Builder(it.entitiesColsArgument)
                                .value(CompiledVariable("cols"))
                                .build(),
                            CompiledArgument
                                .Builder(it.entitiesSectionVersionArgument)
                                .value(CompiledVariable("sectionVersion"))
                                .build()
                        )
                    )
                    .selections(typeSelections).build()
            )
        }

    @JvmStatic
    @get:JvmName("root")
    public val root: List<CompiledSelection>
        get() = entitiesSelections
}
