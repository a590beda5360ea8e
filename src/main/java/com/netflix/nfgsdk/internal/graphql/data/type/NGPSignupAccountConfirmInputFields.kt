/*
 * Carries an optional list of consent entries as a GraphQL input object. Equality, hash and
 * printed form depend only on that list, so two instances holding equal lists compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance as logIncorrectSequence

class NGPSignupAccountConfirmInputFields(
    consents: Optional<out List<logIncorrectSequence?>?> = Optional.Absent
) {
    /**
     * The covariant parameter lets callers pass a list of a subtype. This cast re-types it for
     * storage, and because generics are erased it does no runtime check.
     */
    val consents: Optional<List<logIncorrectSequence?>?> =
        consents as Optional<List<logIncorrectSequence?>?>

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is NGPSignupAccountConfirmInputFields) return false

      if (consents != other.consents) return false

      return true
    }

    override fun hashCode(): Int {
       return consents.hashCode()
    }

    override fun toString(): String {
        return "NGPSignupAccountConfirmInputFields(consents=$consents)"
    }
}
