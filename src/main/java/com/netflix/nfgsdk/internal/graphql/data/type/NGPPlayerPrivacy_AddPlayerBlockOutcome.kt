/*
 * Declares the NGPPlayerPrivacy_AddPlayerBlockOutcome GraphQL union type, whose members are the
 * four object types passed after its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

@Suppress("ClassName")
class NGPPlayerPrivacy_AddPlayerBlockOutcome {
    companion object AddPlayerBlock {
        /**
         * The possible outcomes of AddPlayerBlock operation.
         */
        val metric: UnionType = UnionType(
            "NGPPlayerPrivacy_AddPlayerBlockOutcome",
            AddPlayerBlockSuccess.type,
            HurlStack.type,
            PlayerPrivacyDuplicatePlayerBlockError.type,
            PlayerToBeBlockedNotFoundErrorType.type
        )
    }
}
