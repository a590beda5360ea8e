/*
 * Holds the compiled Apollo selection set for a fragment that reads one string field, "value",
 * whose "locale" argument is bound to the operation variable named "locale" when the query runs,
 * not to a fixed value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringDefinitions as LocalizedValue
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Being a singleton object, the selection list is built once on first access and shared by every
 * caller.
 */
object MetricFragment {
    // Selects "value", passing the "locale" variable as its argument.
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
            .arguments(listOf(CompiledArgument.Builder(LocalizedValue.locale).value(CompiledVariable("locale")).build())).build(),
    )
}
