/*
 * Adds HawkinsIcon.companionIcon(), which returns the CompanionIcon object typed as the
 * HawkinsIcon interface.
 */
package com.netflix.hawkins.consumer.icons

fun HawkinsIcon.Companion.companionIcon(): HawkinsIcon =
    CompanionIcon
