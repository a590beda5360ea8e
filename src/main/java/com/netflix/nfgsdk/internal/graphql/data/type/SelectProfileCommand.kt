/*
 * Holds the Apollo interface type PinotUnifiedEntityAction, built with no declared
 * super-interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SelectProfileCommand {
    companion object {
        val unifiedEntityAction: InterfaceType = InterfaceType.Builder("PinotUnifiedEntityAction").build()
    }
}
