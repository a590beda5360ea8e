/*
 * Pairs a GraphQL typename with its non-null onNGPCurrentPlayer achievement state value.
 */
package app.ngp

data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: AchievementState
)
