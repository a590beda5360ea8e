/*
 * Groups a game's optional release status, sunset details and game info. toString labels the first
 * two ngpReleaseStatus and ngpGameSunset.
 */
package app.ngp

import app.media.ReleaseStatus

data class NgpCurrentPlatformGame(
    val releaseStatus: ReleaseStatus?,
    val gameSunset: NgpGameSunset?,
    val game: GameInfo?
) {
    override fun toString(): String =
        "NgpCurrentPlatformGame(ngpReleaseStatus=$releaseStatus, ngpGameSunset=$gameSunset, game=$game)"
}
