/*
 * Declares the object type "PinotDefaultGamesSdkHomePage", which implements two interfaces: the
 * one from failedExclusiveAction and the one exposed as BridgeMessage.sectionListPage.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiBase {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotDefaultGamesSdkHomePage")
            .interfaces(
                listOf(
                    failedExclusiveAction.type,
                    BridgeMessage.sectionListPage
                )
            ).build()
    }
}
