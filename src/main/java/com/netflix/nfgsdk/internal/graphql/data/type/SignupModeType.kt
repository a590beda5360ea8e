package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SignupModeType {
  public companion object {
    /**
     * Six possible members, including SignupAccountConfirmModeType, so those objects also match
     * fragments on NGPSignupMode.
     */
    public val type: UnionType = UnionType("NGPSignupMode", SignupModeFirstMemberType.type, SignupModeSecondMemberType.type, SignupModeThirdMemberType.type, SignupModeFourthMemberType.type, SignupAccountConfirmModeType.type, SignupModeSixthMemberType.type)
  }
}
