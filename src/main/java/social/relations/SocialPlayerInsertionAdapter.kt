/*
 * Binds a SocialPlayerEntry into an INSERT OR REPLACE on social_player_table, so a row clashing on
 * a unique key is overwritten rather than duplicated. d supplies the SQL with eleven placeholders,
 * and g fills them by index in the same column order. Each nullable field goes through a0 when
 * null, and through a or D otherwise. Enums are stored as their value numbers, presence as fixed
 * text and social evidences as Gson JSON.
 */
package social.relations

import androidx.room.s_2
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.util.JsonUtil

internal class SocialPlayerInsertionAdapter(db: androidx.room.d0_2) : s_2<SocialPlayerEntry>(db) {

    override fun d(): String =
        "INSERT OR REPLACE INTO `social_player_table` (`profile_guid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun g(statement: c4.m_2, entry: SocialPlayerEntry) {
        statement.a(1, entry.profileGuid)
        statement.a(2, entry.ucid)
        val handle = entry.handle
        if (handle == null) {
            statement.a0(3)
        } else {
            statement.a(3, handle)
        }
        val avatarUrl = entry.avatarUrl
        if (avatarUrl == null) {
            statement.a0(4)
        } else {
            statement.a(4, avatarUrl)
        }
        // Stores each enum's value field widened to Long, not its ordinal.
        statement.D(5, entry.relationship.value.toLong())
        statement.D(6, entry.notificationState.value.toLong())
        val presence = entry.presence
        // Only ONLINE and OFFLINE map to text; any other presence throws IllegalArgumentException
        // before column 7 is set.
        val presenceString = when (presence) {
            PresenceStatus.ONLINE -> "ONLINE"
            PresenceStatus.OFFLINE -> "OFFLINE"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $presence")
        }
        statement.a(7, presenceString)
        val presenceTimestamp = entry.presenceLatestTimestamp
        if (presenceTimestamp == null) {
            statement.a0(8)
        } else {
            statement.D(8, presenceTimestamp)
        }
        val presenceAppTitle = entry.presenceAppTitle
        if (presenceAppTitle == null) {
            statement.a0(9)
        } else {
            statement.a(9, presenceAppTitle)
        }
        val presenceAppId = entry.presenceAppId
        if (presenceAppId == null) {
            statement.a0(10)
        } else {
            statement.D(10, presenceAppId.toLong())
        }
        val socialEvidences = entry.socialEvidences
        // The whole evidence collection goes into one text column as JSON.
        val socialEvidencesJson = JsonUtil.gson.toJson(socialEvidences)
        statement.a(11, socialEvidencesJson)
    }

}
