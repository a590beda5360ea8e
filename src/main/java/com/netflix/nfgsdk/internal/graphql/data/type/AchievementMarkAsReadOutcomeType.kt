/*
 * Describes to Apollo the GraphQL union NGPAchievement_MarkAsReadOutcome, which has exactly three
 * member object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementMarkAsReadOutcomeType {
    companion object {
        /**
         * The members keep the order of the constructor arguments, and the union is built once
         * when the companion loads.
         */
        val type: UnionType =
            UnionType("NGPAchievement_MarkAsReadOutcome", MarkAsReadOutcomeFirstMemberType.type,
                MarkAsReadOutcomeSecondMemberType.type, MarkAsReadOutcomeThirdMemberType.type)
    }
}
