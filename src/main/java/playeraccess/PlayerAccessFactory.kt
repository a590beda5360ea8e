package playeraccess

import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

object PlayerAccessFactory {
    fun getInfo(agent: UserAgent): PlayerAccessInfo? {
        val info = resolveAccessInfo(agent)
        return info
    }

    private fun resolveAccessInfo(agent: UserAgent): PlayerAccessInfo? {
        var result: PlayerAccessInfo? = null

        val profile = agent.getCurrentProfile()
        Log.debug(
            "nf_AccessServiceImpl",
            "Current user profile: $profile userState=${agent.getUserState()}"
        )
        // A profile alone is not enough. Any user state other than SignedIn yields null, as does
        // a missing profile.
        if (profile != null && agent.getUserState() == UserAgent.UserState.SignedIn) {
            result = PlayerAccessInfo(profile.getUcid())
            Log.debug("nf_AccessServiceImpl", "Returned Netflix user profile: %s", result)
        }
        return result
    }
}
