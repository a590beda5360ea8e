package com.netflix.hawkins.consumer.component.chip

/**
 * Chip sizes enum, describing the supported chip sizes offered by
 * Hawkins.
 *
 *  @param Small Used for smaller chips
 *  @param Standard Used for normal usage, the standard chip size
 */
enum class HawkinsChipSize {
  Small,
  Standard,
}
