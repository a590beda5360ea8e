/*
 * Declares the NGPPresence_App GraphQL object type with no interfaces, exposed as the companion's
 * app.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPPresence_App {
    companion object App {
        val app: ObjectType = ObjectType.Builder("NGPPresence_App").build()
    }
}
