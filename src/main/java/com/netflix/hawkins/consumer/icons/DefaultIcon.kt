package com.netflix.hawkins.consumer.icons

/**
 * Default icon.
 *
 * @return The default icon
 */
internal fun HawkinsIcon.Companion.defaultIcon(): HawkinsIcon = DefaultIcon
