/*
 * Describes, as a static Apollo selection tree, which fields a download-info fragment reads: a
 * required ID, a required createTimestamp and a required directDownload object with one nested
 * string field. The tree is built once, when the object is first used, and handed out through
 * root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.INetworkDispatcher
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object DownloadInfoSelections {
    private val directDownloadSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("", GraphQLString.type.notNull()).build()
    )

    private val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("createTimestamp", DateTime.type.notNull()).build(),
        CompiledField.Builder("directDownload", INetworkDispatcher.type.notNull())
            .selections(directDownloadSelections)
            .build()
    )

    @JvmStatic
    @get:JvmName("root")
    public val root: List<CompiledSelection>
        get() = selections
}
