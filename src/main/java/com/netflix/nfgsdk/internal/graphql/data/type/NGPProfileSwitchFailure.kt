/*
 * Declares the NGPProfileSwitchFailure GraphQL object type with no interfaces, exposed as the
 * companion's metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPProfileSwitchFailure {
    companion object ProfileSwitch {
        val metric: ObjectType = ObjectType.Builder("NGPProfileSwitchFailure").build()
    }
}
