/*
 * Builds the union SSOTokenRenewalOutcome from two member types, taken from the companions of
 * SlotStatus and GamePlayerList, and diff() returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class LeaderboardService {
    /**
     * Schema union type SSOTokenRenewalOutcome.
     */
    companion object getMetric {
        private val ssoTokenRenewalOutcomeType : UnionType = UnionType("SSOTokenRenewalOutcome",
                SlotStatus.CompositeMetrics.diff,
                GamePlayerList.putMetric.getMetric()
        )

        fun diff() : UnionType = ssoTokenRenewalOutcomeType
    }
}
