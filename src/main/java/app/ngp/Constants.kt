package app.ngp

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; instances are only created through the marker constructor.
class Constants private constructor() {
  /**
   * The marker argument is ignored; null yields the same empty instance.
   */
  constructor(marker: DefaultConstructorMarker?) : this()
}
