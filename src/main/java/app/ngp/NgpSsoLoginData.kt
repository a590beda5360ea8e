package app.ngp

import s5.a0_2

/**
 * Wraps a nullable ngpSSOLogin result as an a0_2.a_2 data object.
 */
data class NgpSsoLoginData(
    val ngpSSOLogin: NgpSsoLogin?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpSSOLogin=$ngpSSOLogin)"
}
