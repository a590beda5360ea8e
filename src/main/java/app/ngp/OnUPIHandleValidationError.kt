package app.ngp

/**
 * Holds a validation error's __typename and an alert that may be null.
 */
data class OnUPIHandleValidationError(
  val __typename: String,
  val alert: Anon_Alert?,
)
