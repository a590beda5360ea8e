package com.netflix.hawkins.consumer.icons

/**
 * CircleCheckmark icon.
 *
 * @return The HawkinsIcon with the circle-checkmark name
 */
internal fun HawkinsIcon.Companion.circleCheckmarkIconFor(): HawkinsIcon = CircleCheckmarkIcon
