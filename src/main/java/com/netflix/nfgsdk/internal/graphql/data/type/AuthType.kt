/*
 * Exposes an Apollo ObjectType named UPIConfiguration, built from its name alone with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type definition for: UPIConfiguration
class AuthType {
    companion object Selections {
        val type: ObjectType = ObjectType.Builder("UPIConfiguration").build()
    }
}
