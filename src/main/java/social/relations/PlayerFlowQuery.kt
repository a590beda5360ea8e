/*
 * Suspend function object that observes the player keyed by profileGuid and ucid; the as cast
 * makes any non-SocialDatabase scope throw ClassCastException.
 */
package social.relations

import com.netflix.games.social.db.SocialPlayerQueries
import kotlinx.coroutines.flow.Flow
import players.SocialPlayer

internal class PlayerFlowQuery(val profileGuid: String, val ucid: String) : suspend (SocialScope) -> Flow<SocialPlayer?> {

    override suspend operator fun invoke(connection: SocialScope): Flow<SocialPlayer?> =
        SocialPlayerQueries.observePlayer(connection as SocialDatabase, profileGuid, ucid)

}
