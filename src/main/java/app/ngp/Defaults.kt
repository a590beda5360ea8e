package app.ngp

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; instances are only created through the marker constructor.
class Defaults private constructor() {
  /**
   * The marker argument is ignored; passing null builds the same empty instance.
   */
  constructor(marker: DefaultConstructorMarker?) : this()
}
