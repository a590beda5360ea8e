/*
 * Prebuilds, once per object load, a single nullable string field named value with two arguments:
 * format fixed to HTML and locale bound to the operation variable locale. set() returns that same
 * list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedStringDefinitions as LocalizedText

object SystemMetricsLogger {
    private val postParamsType = LocalizedText.Companion
    /**
     * Any operation embedding this selection must declare a locale variable for the argument to
     * bind to.
     */
    private val valueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(postParamsType.format).value("HTML").build(),
                    CompiledArgument.Builder(postParamsType.locale).value(CompiledVariable("locale")).build()
                )
            ).build()
    )

    @JvmStatic
    @JvmName("set")
    fun set(): List<CompiledSelection> = valueFields
}
