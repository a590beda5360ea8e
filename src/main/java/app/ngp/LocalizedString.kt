package app.ngp

/**
 * User readable string
 */
data class LocalizedString(
  val value: String?,
)
