package app.ngp

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; instances are only created through the marker constructor.
class Sentinels private constructor() {
  /**
   * The marker is unused; any argument, null included, gives an empty instance.
   */
  constructor(marker: DefaultConstructorMarker?) : this()
}
