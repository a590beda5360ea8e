/*
 * Suspend function object that observes players linked to guid by the given relationship; casting
 * the scope to SocialDatabase makes any other SocialScope throw ClassCastException.
 */
package social.relations

import com.netflix.games.social.db.SocialPlayerQueries
import kotlinx.coroutines.flow.Flow
import players.SocialPlayer

internal class RelationshipPlayersFlowQuery(val guid: String, val relationship: Relationship) :
    suspend (SocialScope) -> Flow<List<SocialPlayer>> {

    override suspend operator fun invoke(connection: SocialScope): Flow<List<SocialPlayer>> =
        SocialPlayerQueries.observePlayersByRelationship(connection as SocialDatabase, guid, relationship)

}
