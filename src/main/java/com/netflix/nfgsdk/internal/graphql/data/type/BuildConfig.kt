/*
 * Exposes the Apollo InterfaceType AlertDialogAction, built from its name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

// Type definition for: AlertDialogAction
class BuildConfig {
    companion object Selections {
        val type: InterfaceType = InterfaceType.Builder("AlertDialogAction").build()
    }
}
