package com.netflix.hawkins.consumer.component.chip

/**
 * Chip Variants enum, describing the supported chip styles offered by
 * Hawkins.
 *
 *  @param Border Used for chips with borders
 *  @param Borderless Used for chips without borders
 */
enum class HawkinsChipVariant {
  Border,
  Borderless,
}
