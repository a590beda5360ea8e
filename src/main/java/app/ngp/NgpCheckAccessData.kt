/*
 * Wraps the nullable ngpCheckAccess result as an a0_2.a_2 data object with a short toString.
 */
package app.ngp

import s5.a0_2

data class NgpCheckAccessData(
    val ngpCheckAccess: NgpCheckAccess?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpCheckAccess=$ngpCheckAccess)"
}
