package app.ngp

import app.fragments.SectionFragment

/**
 * Holds a section's __typename and its carousel section fragment, which may be null.
 */
data class PinotSectionByCursor(
  val __typename: String,
  val pinotCarouselSectionFragment: SectionFragment?,
)
