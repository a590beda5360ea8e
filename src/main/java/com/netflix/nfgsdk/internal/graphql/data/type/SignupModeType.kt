/*
 * Builds the Apollo UnionType for NGPSignupMode from six member types, one of them the
 * NGPSignupAccountConfirmMode object defined alongside.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SignupModeType {
  public companion object {
    public val type: UnionType = UnionType("NGPSignupMode", SignupRegistrationMode.type, SignupCopyLinkMode.type, SignupOrderConfirmMode.type, ProgressiveRequest.type, SignupAccountConfirmModeType.type, SignupReturningAccountMode.type)
  }
}
