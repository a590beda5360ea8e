/*
 * Wraps a nullable Handle; toString prints it as OnUPISetHandleSuccess.
 */
package app.ngp

public data class OnUpiSetHandleSuccess(
  public val handle: Handle?,
) {
  override fun toString(): String = "OnUPISetHandleSuccess(handle=$handle)"
}
