package social.relations

/**
 * Gives access to the map from integer keys to [Relationship] values.
 */
object RelationshipLookup {

    /**
     * Returns the map of integer keys to [Relationship] values.
     */
    fun getRelationshipMap(): Map<Int, Relationship> = Relationship.valueMap
}
