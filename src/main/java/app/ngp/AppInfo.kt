/*
 * Immutable pair of optional player type and title, compared by value.
 */
package app.ngp

import app.media.PlayerType2

data class AppInfo(
    val type: PlayerType2?,
    val title: String?
) {
    override fun toString(): String = "App(type=$type, title=$title)"
}
