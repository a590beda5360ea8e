/*
 * Pairs a __typename with an optional OnPinotDefaultGamesSdkPage branch.
 */
package app.ngp

data class PinotGamesSdkMenuPage(
  val __typename: String,
  val onPinotDefaultGamesSdkPage: OnPinotDefaultGamesSdkPage?,
)
