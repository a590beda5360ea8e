/*
 * Carries optional email, password and consent list values as a GraphQL input object. Each field
 * defaults to Optional.Absent, and equals compares all three fields in order, stopping at the
 * first mismatch.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance as logIncorrectSequence

class NGPSignupRegistrationInputFields(
    val email: Optional<String?> = Optional.Absent,
    val password: Optional<String?> = Optional.Absent,
    consents: Optional<out List<logIncorrectSequence?>?> = Optional.Absent
) {
    /**
     * The covariant parameter lets callers pass a list of a subtype. This cast re-types it for
     * storage and does no runtime check, because generics are erased.
     */
    val consents: Optional<List<logIncorrectSequence?>?> =
        consents as Optional<List<logIncorrectSequence?>?>

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is NGPSignupRegistrationInputFields) return false

      if (email != other.email) return false

      if (password != other.password) return false

      if (consents != other.consents) return false

      return true
    }

    override fun hashCode(): Int {
      // Fields are folded in declaration order with multiplier 31. For example, hashes 1, 2 and 3
      // give 31 * 1 + 2 = 33, then 31 * 33 + 3 = 1026.
      var result = email.hashCode()
      result = 31 * result + password.hashCode()
      result = 31 * result + consents.hashCode()
      return result
    }

    override fun toString(): String {
        return "NGPSignupRegistrationInputFields(email=$email, password=$password, consents=$consents)"
    }
}
