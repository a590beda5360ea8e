/*
 * Adds HawkinsIcon.settingsIcon(), which returns the SettingsIcon object typed as HawkinsIcon.
 */
package com.netflix.hawkins.consumer.icons

fun HawkinsIcon.Companion.settingsIcon(): HawkinsIcon = SettingsIcon
