package com.netflix.games.player.profiles

import com.netflix.games.ValidationResult

/**
 * Unique Netflix ID for a player within Netflix games SDK.
 *
 * @property value The validated player ID string
 */
@JvmInline
value class PlayerId private constructor(val value: String) {
  /**
   * Player ID validation errors.
   */
  sealed interface Invalid {
    data object Blank : Invalid
  }

  /**
   * The constructor is private, so every PlayerId passes this check.
   */
  companion object {
    /**
     * Validate and create a [PlayerId].
     *
     * @param value Raw player ID string
     * @return Valid [PlayerId] or error
     */
    @JvmStatic
    fun from(value: String): ValidationResult<PlayerId, Invalid> =
      when {
        // Whitespace-only strings count as blank; accepted values are kept untrimmed.
        value.isBlank() -> ValidationResult.Failure(Invalid.Blank)
        else -> ValidationResult.Success(PlayerId(value))
      }
  }
}
