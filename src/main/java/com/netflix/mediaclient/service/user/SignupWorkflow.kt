/*
 * Shared pieces for the signup steps. A base class gives each step the user agent's registry and a
 * sign-in helper. SignupSession reads and writes the MSL user id, reports the user type, and keeps
 * a member flag in preferences. Two process-wide holders copy the confirmed account's owner,
 * current profile and profile ids out of the registry. Their values stay null or empty until
 * update is called.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The steps of signup that the user agent runs (registration submit, guest to registered guest,
 * account confirm): each sends its request and tells the step callback.
 */
abstract class SignupWorkflow(
    protected val userAgent: UserAgentImpl,
    protected val msl: MSLAgent,
    protected val clLogger: ClLogger,
) {
    /**
     * The name comes from the runtime class, so each subclass gets its own name and log tag
     * without overriding anything.
     */
    val workflowName: String get() = javaClass.simpleName

    fun logTag(): String = workflowName

    protected fun profileRegistry(): UserRegistry = userAgent.userRegistry

    /** Signs the user agent in to the account that the step created or confirmed. */
    protected fun completeSignup(accountData: AccountData): Status = AccountSignIn.signIn(userAgent, msl, accountData)
}

/**
 * What the signup steps read and set of the user agent's session: the user that MSL sends the
 * requests for, the user type, whether the guest's tokens are valid and whether the player became a member.
 */
class SignupSession internal constructor(private val userAgent: UserAgentImpl) {
    /**
     * The MSL agent is looked up on every access rather than cached, and the lookup throws if the
     * repository holds no MSL agent.
     */
    private val registry get() = userAgent.agentRepository.getAgent(MSLAgent::class.java)!!.userCredentialRegistry

    val mslRegistry: SignupSession get() = this

    /**
     * Reads and writes go straight through to the MSL credential registry; this object keeps no
     * copy.
     */
    var userId: String?
        get() = registry.getUserId()
        set(value) = registry.setUserId(value)

    fun userData(): SignupSession = this

    fun setProfileId(profileId: String) {
        userId = profileId
    }

    val userType: UserType? get() = userAgent.getUserType()

    /** A guest whose user MSL holds tokens for. */
    val isValid: Boolean
        get() = userType == UserType.GUEST &&
            userAgent.agentRepository.getAgent(MSLAgent::class.java)!!.isUserKnown(userId)

    /**
     * The flag is stored in app preferences, so it outlives this object and the process, and every
     * SignupSession reads the same value.
     */
    var isMember: Boolean
        get() = PreferenceUtils.getBooleanPref(userAgent.context, KEY_MEMBER)
        set(value) = PreferenceUtils.putBooleanPref(userAgent.context, KEY_MEMBER, value)

    private companion object {
        const val KEY_MEMBER = "nf_signup_is_member"
    }
}

/**
 * Each call builds a new SignupSession; since the session holds no state of its own, separate
 * instances see the same values.
 */
fun UserAgentImpl.getSession(): SignupSession = SignupSession(this)

fun UserAgentImpl.guestRegistry(): SignupSession = SignupSession(this)

/**
 * The account that the last signup step confirmed, and the profile that it left current, as the
 * user registry held them then.
 */
class GuestAccountHolder private constructor() {
    private val account = Snapshot()

    fun currentAccount(): Snapshot = account

    class Snapshot {
        @Volatile var ownerGuid: String? = null
            private set
        @Volatile var profileGuid: String? = null
            private set

        /**
         * The guids are copied at call time, so later changes to the registry are not seen until
         * update runs again.
         */
        fun update(registry: UserRegistry) {
            ownerGuid = registry.user?.userGuid
            profileGuid = registry.currentProfile?.profileGuid
        }
    }

    companion object {
        val instance = GuestAccountHolder()
    }
}

/** The profiles of the account that the last signup step confirmed. */
class SystemMetrics private constructor() {
    private val profiles = Profiles()

    fun cache(): Profiles = profiles

    class Profiles {
        @Volatile var profileGuids: List<String> = emptyList()
            private set

        fun update(registry: UserRegistry) {
            // A registry with no profile list leaves an empty list here, not null.
            profileGuids = registry.profiles?.map { it.profileGuid }.orEmpty()
        }
    }

    companion object {
        val instance = SystemMetrics()
    }
}
