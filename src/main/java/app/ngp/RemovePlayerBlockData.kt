package app.ngp

import s5.a0_2

/**
 * Wraps the non-null result of removing a player block as an a0_2.a_2 data object. Its toString
 * keeps the underscored field name.
 */
data class RemovePlayerBlockData(
    val ngpPlayerPrivacy_removePlayerBlock: NgpPlayerPrivacyRemovePlayerBlock
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpPlayerPrivacy_removePlayerBlock=$ngpPlayerPrivacy_removePlayerBlock)"
}
