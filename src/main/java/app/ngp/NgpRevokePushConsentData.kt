/*
 * Wraps a non-null RevokePushConsent, implements a0_2.a_2, and prints as Data.
 */
package app.ngp

import s5.a0_2

data class NgpRevokePushConsentData(
    val revokePushConsent: RevokePushConsent
) : a0_2.a_2 {
    override fun toString(): String = "Data(revokePushConsent=$revokePushConsent)"
}
