/*
 * Wraps a nullable NgpCurrentPlatformGame and implements a0_2.a_2; toString labels it Data.
 */
package app.ngp

import s5.a0_2

data class NgpCurrentPlatformGameData(
    val ngpCurrentPlatformGame: NgpCurrentPlatformGame?
): a0_2.a_2 {
    override fun toString(): String = "Data(ngpCurrentPlatformGame=$ngpCurrentPlatformGame)"
}
