package app.ngp

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; instances are only created through the marker constructor.
class Keys private constructor() {
  /**
   * The marker parameter is ignored; null produces the same stateless instance.
   */
  constructor(marker: DefaultConstructorMarker?) : this()
}
