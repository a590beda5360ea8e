/*
 * Holds the result of adding a player block: the __typename plus one nullable field for the
 * success payload and one for each of three error kinds. Callers tell the outcomes apart by which
 * field is set. toString labels each field with its GraphQL type name.
 */
package app.ngp

data class NgpPlayerPrivacyAddBlock(
  val __typename: String,
  val onAddPlayerBlockSuccess: NgpAddPlayerBlockSuccess?,
  val selfPlayerBlockError: SelfPlayerBlockError?,
  val duplicatePlayerBlockError: ContentDescription?,
  val playerToBeBlockedNotFoundError: PlayerToBeBlockedNotFoundError?,
) {
  override fun toString(): String =
      "NgpPlayerPrivacy_addPlayerBlock(__typename=$__typename" +
          ", onNGPPlayerPrivacy_AddPlayerBlockSuccess=$onAddPlayerBlockSuccess" +
          ", onNGPPlayerPrivacy_SelfPlayerBlockError=$selfPlayerBlockError" +
          ", onNGPPlayerPrivacy_DuplicatePlayerBlockError=$duplicatePlayerBlockError" +
          ", onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError=$playerToBeBlockedNotFoundError)"
}
