package com.netflix.hawkins.consumer.icons

/**
 * Accept icon.
 *
 * @return The accept icon
 */
internal fun HawkinsIcon.Companion.acceptIconFor(): HawkinsIcon = AcceptIcon
