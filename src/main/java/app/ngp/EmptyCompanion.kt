package app.ngp

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Has no state. The marker is never read, so callers may pass null.
 */
class EmptyCompanion private constructor() {
  // Only public way in, as with a compiled companion object.
  constructor(marker: DefaultConstructorMarker?) : this()
}
