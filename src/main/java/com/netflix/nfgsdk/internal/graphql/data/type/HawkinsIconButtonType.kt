/*
 * Exposes the Apollo ObjectType named AB74220_PinotHawkinsIconButton, built from its name alone
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class HawkinsIconButtonType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("AB74220_PinotHawkinsIconButton")
                .build()
    }
}
