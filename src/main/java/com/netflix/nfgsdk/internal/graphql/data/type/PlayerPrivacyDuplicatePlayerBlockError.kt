package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Type for when the user attempts to block another profile that is already blocked.
 */
class PlayerPrivacyDuplicatePlayerBlockError {
    companion object {
        /**
         * The schema knows this type only by this prefixed name, which the class name drops.
         */
        val type = ObjectType.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError").build()
    }
}
