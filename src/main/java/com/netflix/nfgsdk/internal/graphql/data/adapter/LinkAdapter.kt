/*
 * Serializes the url of a link-context query result as one named JSON string field, and leaves
 * opening and closing the surrounding object to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery as Link

object LinkAdapter {
    @JvmStatic
    fun write(writer: JsonWriter, value: Link, customScalarAdapters: CustomScalarAdapters) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

}
