/*
 * Holds an optional list of settings; null differs from an empty list.
 */
package app.ngp

data class PrivacySettings(
    val settings: List<Setting>?,
)
