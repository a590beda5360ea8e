/*
 * Builds the Apollo UnionType for NGPPlayer_ClaimGuestOutcome from the companion type values of
 * its five member object types, in the order listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ClaimGuestOutcomeType {
  public companion object {
    public val type: UnionType = UnionType("NGPPlayer_ClaimGuestOutcome", ClaimGuestOutcomeFirstMemberType.type, ClaimGuestOutcomeSecondMemberType.type, ClaimGuestOutcomeThirdMemberType.type, ClaimGuestOutcomeFourthMemberType.type, ClaimGuestOutcomeFifthMemberType.type)
  }
}
