/*
 * Kinds of lock; Standard is the only one and Locked's default.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

sealed interface LockType {
    object Standard : LockType
}
