/*
 * Holds the Apollo object type PinotPrePostPlayDefaultButton, built with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SavePlayerHandleError {
    companion object {
        val prePostPlayDefaultButton: ObjectType = ObjectType.Builder("PinotPrePostPlayDefaultButton").build()
    }
}
