package app.ngp

import s5.a0_2

/**
 * Wraps the ngpPlayer_resetPreferredLanguage result; toString keeps that underscored name.
 */
data class NgpResetPreferredLanguageData(
    val ngpPlayerResetPreferredLanguage: NgpPlayerResetPreferredLanguage?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpPlayer_resetPreferredLanguage=$ngpPlayerResetPreferredLanguage)"
}
