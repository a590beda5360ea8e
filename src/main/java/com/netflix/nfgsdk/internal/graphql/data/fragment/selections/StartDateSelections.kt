/*
 * Selects two DateTime fields for a start-date fragment: startDate is required, while
 * nextStartDate may be null. The list is built once and returned by root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

public object StartDateSelections {
    /**
     * let binds DateTime so both fields share its type descriptor; only startDate adds notNull.
     */
    private val dateSelections: List<CompiledSelection> = DateTime.let {
        listOf(
            CompiledField.Builder("nextStartDate", it.type).build(),
            CompiledField.Builder("startDate", it.type.notNull()).build()
        )
    }

    @JvmStatic
    @get:JvmName("root")
    public val root: List<CompiledSelection>
        get() = dateSelections
}
