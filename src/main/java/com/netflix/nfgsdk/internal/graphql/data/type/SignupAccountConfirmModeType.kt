/*
 * Holds the Apollo ObjectType for NGPSignupAccountConfirmMode, which SignupModeType lists as a
 * member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignupAccountConfirmModeType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSignupAccountConfirmMode").build()
  }
}
