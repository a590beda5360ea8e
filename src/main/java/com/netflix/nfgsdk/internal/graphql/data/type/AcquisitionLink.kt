/*
 * Exposes the Apollo object type AcquisitionLink, built without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionLink {
    companion object {
        val type = ObjectType.Builder("AcquisitionLink").build()
    }
}
