/*
 * Lists the achievement kinds; ONE_TIME, ordinal 0, is the only one.
 */
package com.netflix.games.progression.achievements.db

/** The kind of an achievement; stored by its ordinal. The server's achievements are unlocked once, by the game. */
enum class AchievementType {
    ONE_TIME,
}
