package app.ngp

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; instances are only created through the marker constructor.
class Helpers private constructor() {
  /**
   * The marker value is never read, so null is acceptable here.
   */
  constructor(marker: DefaultConstructorMarker?) : this()
}
