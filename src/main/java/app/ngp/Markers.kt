package app.ngp

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; instances are only created through the marker constructor.
class Markers private constructor() {
  /**
   * The marker argument is discarded; every call builds an identical empty instance.
   */
  constructor(marker: DefaultConstructorMarker?) : this()
}
