/*
 * Suspend function object that passes its query string to getNotifications; the scope is cast to
 * SocialDatabase, so any other scope throws ClassCastException.
 */
package social.relations

import com.netflix.games.social.db.SocialPlayerQueries
import kotlinx.coroutines.flow.Flow
import summary.PlayerSummary

internal class PlayersFlowQuery(val query: String) : suspend (SocialScope) -> Flow<List<PlayerSummary>> {

    override suspend operator fun invoke(connection: SocialScope): Flow<List<PlayerSummary>> =
        SocialPlayerQueries.getNotifications(connection as SocialDatabase, query)

}
