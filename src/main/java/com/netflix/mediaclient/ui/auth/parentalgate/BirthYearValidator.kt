/*
 * Validates a birth year by whole years only, so the birthday within the year is ignored. It
 * returns a sealed result that callers branch on. The current-year supplier defaults to the
 * calendar's year and can be replaced.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import java.util.Calendar

/**
 * Checks a birth year entered at the player gate: the player must be at least [minimumAge] years
 * old this year, and the year must be neither in the future nor more than [MAXIMUM_AGE] years ago.
 */
class BirthYearValidator(
    private val minimumAge: Int,
    private val currentYear: () -> Int = { Calendar.getInstance().get(Calendar.YEAR) },
) {
    sealed interface Result {
        object Valid : Result

        sealed interface Invalid : Result {
            object FutureYear : Invalid

            object TooOld : Invalid

            object TooYoung : Invalid
        }
    }

    fun validate(birthYear: Int): Result {
        val year = currentYear()
        // Checked in order, so a future year wins over both age checks. With minimumAge 13, a year
        // 12 back is TooYoung, 13 back is Valid, and 121 back is TooOld (more than 120).
        return when {
            birthYear > year -> Result.Invalid.FutureYear
            year - birthYear > MAXIMUM_AGE -> Result.Invalid.TooOld
            year - birthYear < minimumAge -> Result.Invalid.TooYoung
            else -> Result.Valid
        }
    }

    companion object {
        const val MAXIMUM_AGE = 120
    }
}
