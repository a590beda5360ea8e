/*
 * Keeps the signed-in user, the account's profile list and the current profile in memory, and
 * mirrors them into preferences so that restorePreviousUser can rebuild them on a cold start. Data
 * comes in through persistUser, setProfiles, onProfilesUpdated and handleProfileDataFetched.
 * Profile changes are written out by updateProfileList or ProfileJson.set, and activateProfile
 * then picks the current profile from the in-memory list by guid. userIdStore holds the guid used
 * to find the current profile, so callers set it before activating. getUserState and
 * getProfileGateReason derive the sign-in state from these fields; onLogout clears memory and
 * clearStoredState clears the stored keys.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRepository as AgentProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.SharedLogoutWriter
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.webclient.model.leafs.UserJsonModel
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PrefsCleaner
import com.netflix.mediaclient.util.PreferenceUtils as PrefsStore
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.service.user.GuestAccountDataManager as GuestAccountStore
import com.netflix.mediaclient.service.user.LanguagePreferences as LanguageStore
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the current user, the profiles of the account and the current profile,
 * and persists them between sessions.
 */
class UserManager(
    private val platformClientContext: PlatformClientContext,
    private val handler: Handler,
    private val agentProvider: AgentProvider,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + CoroutineName("UserManager"),
) : CoroutineScope {
    /**
     * Every preference, guest-store and metrics call below goes through this application context,
     * not an activity context.
     */
    private val appContext: Context = platformClientContext.appContext

    /**
     * A shared instance, initialised once per manager; each guest-account write passes appContext
     * again.
     */
    private val guestAccountStore: GuestAccountStore =
        GuestAccountStore.getInstance().also { it.init(appContext) }

    /**
     * Only setSystemMetricsEnabled uses this field; getUserState and isSystemLoggerEnabled call
     * Metrics.create() again instead of reading it.
     */
    private val searchImpressionMetrics: Metrics = Metrics.create().also { it.create(appContext) }
    /**
     * Keyed by profile guid; getLockedProfileData reads back only for pin-locked profiles.
     */
    private val profileStore: ProfileStore = ProfileStore(appContext)

    /**
     * Holds the guid that onProfilesUpdated and restorePreviousUser treat as the current profile's
     * id.
     */
    val userIdStore = UserIdStore(appContext, agentProvider)

    /**
     * All user profiles for current account
     */
    var profiles: MutableList<UserProfile>? = null
        /**
         * Null means no list is loaded: activateProfile then clears currentProfile, while
         * updateProfileList first tries to load the stored list.
         */
        private set

    /**
     * Id of the current profile as stored in preferences
     */
    val currentProfileId: String? = PrefsStore.get(
        appContext,
        "useragent_current_profile_id",
        null,
    )

    /**
     * Current UserProfile
     */
    var currentProfile: UserProfile? = null
        /**
         * Set by activateProfile, handleProfileDataFetched and onProfilesUpdated, and set to null
         * by onLogout or when activateProfile finds no matching guid.
         */
        private set

    /**
     * Current user
     */
    var user: User? = null
        private set

    /**
     * Read from the guest store on every access, so it reflects the latest write.
     */
    val guestAccountData: GuestAccountData? get() = guestAccountStore.get()
    val packageName: String get() = appContext.packageName

    /**
     * Is the activated profile being used?
     */
    var profileActivated: Boolean = false
        /**
         * Only activateProfile sets this to true and only onLogout resets it, so a later restore
         * of a locked profile keeps the previous value.
         */
        private set


    fun setGuestAccountId(id: String?) {
        // A null id is ignored and the stored guest member id stays as it was.
        id?.let { guestAccountStore.setGuestAccountMemberId(appContext, it) }
    }

    /**
     * Stores the fetched profile and switches to it.
     */
    fun handleProfileDataFetched(accessToken: String?, userProfile: UserProfile) {
        // The id store is updated first, so a later onProfilesUpdated matches this profile as the
        // current one.
        userIdStore.set(userProfile.profileGuid)
        Log.i(TAG, "handleProfileDataFetched:: new profile %s, update...", userProfile.profileGuid)
        // The profile must be in the list before activateProfile runs; otherwise the guid lookup
        // fails and currentProfile is reset to null.
        updateProfileList(userProfile)
        Log.i(TAG, "handleProfileDataFetched:: set language to %s ", userProfile.primaryLanguage)
        LanguageStore.get(appContext).set(userProfile.primaryLanguage)
        currentProfile = userProfile
        Log.i(TAG, "Set new profile %s", userProfile)
        // switchProfile always marks the profile activated, even when it is pin locked.
        activateProfile(userProfile.profileGuid, ProfileSource.switchProfile)
    }

    val isNonMember: Boolean
        get() {
            // With no user loaded the account counts as a non-member.
            return user?.isNonMember() ?: true
        }

    fun persistUser(loggedInUser: User?) {
        // A null user leaves both the in-memory user and the stored JSON unchanged.
        if (loggedInUser == null) {
            Log.i(TAG, "new user data is null")
            return
        }

        user = loggedInUser
        // The stored text is the user's toString; restorePreviousUser parses it back with
        // UserJsonModel.
        val userJson = loggedInUser.toString()
        // The check avoids building the concatenated string when verbose logging is off.
        if (Log.isLoggable()) {
            Log.v(USER_DATA_TAG, "persistUser " + userJson)
        }

        PrefsStore.set(
            appContext,
            "useragent_user_data",
            userJson,
        )
    }

    /**
     * Set given profile as the current one and, depending on the source, mark it as activated.
     */
    fun activateProfile(newProfileId: String?, source: ProfileSource) {
        // An unloaded list clears the current profile; profileActivated is left as it was.
        if (profiles == null) {
            currentProfile = null
            Log.i(TAG, "mListOfUserProfiles is null")
            return
        }
        profiles?.let {
            for (userProfile in it) {
                if (userProfile.profileGuid == newProfileId) {
                    Log.i(
                        TAG,
                        "populateProfile:: current user profile set to: %s",
                        newProfileId,
                    )
                    currentProfile = userProfile
                    // switchProfile and currentProfileDeleted always activate. restoreProfile
                    // activates only an unlocked profile, so a cold start on a pin-locked profile
                    // sets currentProfile but not the flag, and getUserState then forces profile
                    // selection.
                    if (
                        source == ProfileSource.switchProfile ||
                        (source == ProfileSource.restoreProfile && !userProfile.isProfilePinLocked) ||
                        source == ProfileSource.currentProfileDeleted
                    ) {
                        Log.i(
                            TAG,
                            "populateProfile source is %s, mark current profile as activated",
                            source,
                        )
                        profileActivated = true
                        // saveGuestProfile reads currentProfile, which was just set on the line
                        // above.
                        saveGuestProfile(currentProfile)
                        Logger.startSession(ProfileGuid(newProfileId))
                    } else {
                        Log.i(
                            TAG,
                            "%s, keep current profile as NOT activated. Current state: %b",
                            source.name,
                            profileActivated,
                        )
                    }

                    // The language follows any matched profile, whether or not it was activated.
                    LanguageStore.get(appContext).set(userProfile.primaryLanguage)

                    if (source == ProfileSource.restoreProfile) {
                        Log.v(
                            TAG,
                            "Re-init existing user on cold start, send check in.",
                        )
                        if (userProfile.isProfilePinLocked) {
                            Log.v(
                                TAG,
                                "Re-init existing user on cold start, profile is locked.",
                            )
                            return
                        }
                        Log.v(
                            TAG,
                            "Re-init existing user on cold start, profile is NOT locked.",
                        )
                    }
                    // Returns after the first profile whose guid matches; later duplicates are
                    // never looked at.
                    return
                }
            }
            // No guid matched: the current profile is dropped while profileActivated keeps its old
            // value.
            currentProfile = null
            Log.i(TAG, "Activated ProfileId not found in list of user profiles: ")
            return
        }
    }

    fun onProfilesUpdated(newProfiles: List<UserProfile>?) {
        if (newProfiles == null) {
            Log.i(TAG, "new userProfiles data is null")
            return
        }
        // Copied into a mutable list so updateProfileList can later replace or append entries.
        profiles = newProfiles.toMutableList()
        Log.i(TAG, "UserId for current profile: %s", userIdStore.userId)
        // Profiles with a null guid are skipped, so a null userId never matches.
        val profile = newProfiles.firstOrNull {
            it.profileGuid != null && it.profileGuid == userIdStore.userId
        }

        if (profile != null) {
            Log.i(TAG, "Current profile found: %s", profile)
            // The old values are captured before currentProfile is replaced, so a refreshed
            // profile lacking them can inherit them.
            val lastProfileGamerProfileId = currentProfile?.gamerProfileId
            val lastProfileAccessToken = currentProfile?.gamerAccessToken
            if (profile.gamerProfileId != null) {
                Log.i(
                    TAG,
                    "New current profile game profile ID: %s",
                    profile.gamerProfileId,
                )
            } else {
                Log.i(
                    TAG,
                    "Saving current profile game profile ID: %s",
                    lastProfileGamerProfileId,
                )

                // For example, if the server copy has no gamer id and the old current profile had
                // one, the new object takes the old id and getUserState can still return SignedIn.
                profile.gamerProfileId = lastProfileGamerProfileId
            }

            // The token itself is never written to the log
            if (profile.gamerAccessToken != null) {
                Log.i(
                    TAG,
                    "New current profile game access Token: %s",
                    "<hidden>",
                )
            } else {
                Log.i(
                    TAG,
                    "Saving current profile game access Token: %s",
                    lastProfileAccessToken?.let { "<hidden>" },
                )

                // The token is carried over the same way; if both are null it stays null and
                // getUserState forces profile selection.
                profile.gamerAccessToken = lastProfileAccessToken
            }

            currentProfile = profile
        } else {
            // The stored id is absent from the new list, so the current profile is treated as
            // deleted elsewhere.
            previousUser(user)
        }
        // The list holds the same objects that were just updated, so the stored copy includes any
        // carried-over gamer values.
        ProfileJson.set(appContext, profiles)
    }

    fun saveProfileData(profileGuid: String, jsonData: String?) {
        // A later call with the same guid replaces the earlier data.
        profileStore.set(profileGuid, jsonData)
    }

    fun getLockedProfileData(profile: UserProfile): String? {
        // Unlocked profiles always yield null, even if data was stored for them.
        return if (profile.isProfilePinLocked) {
            profileStore.get(profile.profileGuid)
        } else {
            null
        }
    }

    fun setSystemMetricsEnabled(enabled: Boolean) {
        searchImpressionMetrics.setEnabled(appContext, enabled)
    }

    fun setGuestAccountEmail(memberEmailAddress: String?) {
        memberEmailAddress?.let {
            guestAccountStore.setGuestAccountEmail(appContext, it)
        }
    }

    /**
     * Update guest account state
     */
    fun setGuestAccountFlag(isActiveGuest: Boolean) {
        // Setting the flag also clears any pending health check that markHealthCheckRequired asked
        // for.
        guestAccountStore.setActiveGuestAccountFlag(appContext, isActiveGuest)
        guestAccountStore.setHealthCheckRequiredInFuture(appContext, false)
    }

    fun getUserState(): UserState {
        // The checks run in a fixed order and the first match wins: with metrics logging enabled
        // the state is SignedInAwaitTos, even with no profile.
        val collectionsEnabled = Metrics.create().logger?.isEnabled ?: false
        if (collectionsEnabled) {
            return UserState.SignedInAwaitTos
        }
        if (needsSignupFinish()) {
            return UserState.SignedInAwaitFinishSignup
        }
        val currentProfile = currentProfile ?: return UserState.NotSignedIn
        val profileLocked = currentProfile.isProfilePinLocked
        // && binds tighter than ||, so a required guest-to-member transfer forces selection even
        // for an unlocked or activated profile.
        if (profileLocked && !profileActivated || GuestToMemberTransfer.isRequired()) {
            return UserState.SignedInForceSelectProfile
        }
        // A profile with a gamer id but no access token still needs selection.
        return if (currentProfile.gamerProfileId == null || currentProfile.gamerAccessToken == null) {
            UserState.SignedInForceSelectProfile
        } else {
            UserState.SignedIn
        }
    }

    fun getProfileGateReason(): ProfileGateReason {
        // A pin lock is checked before incompleteness, and both before the transfer case.
        if (currentProfile?.isProfilePinLocked == true) {
            return ProfileGateReason.checkAccessProfileReselectionRequired
        } else if (ProfileJson.isProfileIncomplete(currentProfile)) {
            return ProfileGateReason.currentProfileIncomplete
        } else if (GuestToMemberTransfer.isRequired()) {
            return ProfileGateReason.guest2MemberTransferRequired
        }

        return ProfileGateReason.unknown
    }

    fun getUserType(): UserType? {
        // Null when there is no user or the user has no membership status.
        return user?.membershipStatus?.let { UserType.from(it) }
    }

    /**
     * Unlike onProfilesUpdated, this leaves currentProfile and the gamer fields as they were.
     */
    fun setProfiles(newProfiles: List<UserProfile>?) {
        if (newProfiles == null) {
            Log.i(TAG, "new userProfiles data is null")
            return
        }
        profiles = newProfiles.toMutableList()
        Log.i(TAG, "UserId for current profile: %s", userIdStore.userId)
        ProfileJson.set(appContext, profiles)
    }

    /**
     * Restores the user and the profiles persisted in previous sessions.
     */
    fun restorePreviousUser() {
        val t = this
        val userProfilesJson = PrefsStore.get(
            t.appContext,
            "useragent_userprofiles_data",
            null,
        )
        if (userProfilesJson != null) {
            // A missing key leaves any list already in memory as it was.
            profiles = ProfileJson.parse(userProfilesJson)
        } else {
            Log.w(TAG, "User profiles JSON not found!")
        }

        val userJson = PrefsStore.get(
            t.appContext,
            "useragent_user_data",
            null,
        )
        if (userJson != null) {
            if (Log.isLoggable()) {
                Log.v(USER_DATA_TAG, "populateUser with json " + userJson)
            }
            // An empty stored string clears the user, while a missing key keeps the current
            // in-memory value.
            if (!StringUtils.isEmpty(userJson)) {
                user = UserJsonModel(userJson)
                if (Log.isLoggable()) {
                    Log.v(USER_DATA_TAG, "has user " + user)
                }
            } else {
                user = null
            }
        } else {
            Log.w(TAG, "User JSON not found!")
        }

        // getUserState runs here before activation, so it reflects the restored user, not the
        // profile chosen below.
        Log.i(
            TAG,
            "restorePreviousUser? UserState: %s, user: %s, userProfiles: %s",
            getUserState(),
            user,
            profiles,
        )

        // This id was read from preferences when the manager was built, not at this call.
        val currentProfileId = t.currentProfileId
        Log.i(TAG, "Current profile ID: %s, user is logged in.", currentProfileId)
        // A profile MSL does not know is neither set in the id store nor activated, so
        // currentProfile stays as it was.
        if (!mslAgent.isUserKnown(currentProfileId)) {
            Log.v(TAG, "User is NOT know to MSL! Do NOT activate profile!")
            return
        }

        Log.v(TAG, "User is known to MSL, check restrictions....")
        // The id store is set before activation so later profile updates recognise this profile as
        // current.
        userIdStore.set(currentProfileId)
        activateProfile(currentProfileId, ProfileSource.restoreProfile)
    }

    val isCurrentProfileKnown: Boolean
        get() {
            val currentProfile = currentProfile ?: return false
            // False when no profile is current.
            return mslAgent.isUserKnown(currentProfile.profileGuid)
        }

    fun onLogout(reason: LogoutReason) {
        val t = this
        // Status and guid are read before the user is cleared below, so the log and the
        // shared-logout write still see them.
        val membershipStatus = user?.membershipStatus

        val userId = user?.userGuid ?: "unknown"
        Log.i(
            TAG,
            "onLogout:: %s (%s - %s)",
            reason,
            userId,
            membershipStatus,
        )

        // Only memory is cleared here; the stored keys remain until clearStoredState runs.
        t.userIdStore.clear()
        t.currentProfile = null
        t.profiles = null
        t.user = null
        t.profileActivated = false
        // A logout that is itself a shared logout does not write a new shared logout time.
        if (reason != LogoutReason.SharedLogout) {
            Log.v(TAG, "onLogout:: writing shared logout time.")
            SharedLogoutWriter.writeSharedLogoutTime(t.agentProvider.getRegistry(), appContext, userId)
        } else {
            Log.v(TAG, "onLogout:: not writing shared logout time")
        }
    }

    fun updateProfileList(userProfile: UserProfile) {
        val t = this
        // With no list in memory the stored list is loaded, and an empty or missing one becomes a
        // new empty list.
        if (t.profiles == null) {
            val userProfilesJson = PrefsStore.get(
                t.appContext,
                "useragent_userprofiles_data",
                null,
            )
            if (StringUtils.isNotEmpty(userProfilesJson)) {
                t.profiles = ProfileJson.parse(userProfilesJson)
            }
            if (t.profiles == null) {
                t.profiles = ArrayList()
            }
        }

        var profileFound = false
        var index = 0

        // A linear scan that finds the position of the first entry with the same guid.
        for (profile in requireNotNull(t.profiles)) {
            if (StringUtils.equals(profile.profileGuid, userProfile.profileGuid)) {
                profileFound = true
                break
            }
            index++
        }

        t.profiles?.let {
            if (profileFound) {
                // An existing entry is replaced in place; a new guid is appended at the end, so
                // the order stays stable.
                it.set(index, userProfile)
            } else {
                it.add(userProfile)
            }
        }

        // The whole list is persisted after each single-profile change.
        ProfileJson.set(t.appContext, t.profiles)
    }

    private fun saveGuestProfile(userProfile: UserProfile?) {
        val t = this
        val user = t.user
        // Guest data is written only for a non-registered member's primary profile with a gamer id
        // whose guid equals the user's guid.
        if (userProfile == null || user == null || userProfile.gamerProfileId == null || user.membershipStatus != MembershipStatus.NON_REGISTERED_MEMBER || !userProfile.isPrimaryProfile || user.userGuid != userProfile.profileGuid) {
            Log.i(
                TAG,
                "skipping guest account data update, userProfile: " + userProfile + ", user: " + user,
            )
            return
        }
        t.guestAccountStore.setGuestAccountData(t.appContext, userProfile)
    }

    fun markHealthCheckRequired(hasReconnectedToTheNetwork: Boolean) {
        // Sets the flag to true; setGuestAccountFlag is what sets it back to false.
        guestAccountStore.setHealthCheckRequiredInFuture(appContext, true)
    }

    fun getProfileById(profileId: String?): UserProfile? {
        var profile: UserProfile? = null
        val profiles = profiles
        // An empty or null id, or an unloaded list, returns null without scanning.
        if (profiles != null && !StringUtils.isEmpty(profileId)) {
            for (userProfile in profiles) {
                if (profileId == userProfile.profileGuid) {
                    profile = userProfile
                    break
                }
            }
        }
        return profile
    }

    // True for a registered guest whose game trial is no longer active
    private fun needsSignupFinish(): Boolean {
        // Only a user with a guid and a known non-GUEST type is checked further.
        val userType = user?.membershipStatus?.let { UserType.from(it) }
        if (user?.userGuid != null && userType != null && userType != UserType.GUEST) {
            val currentUserType = user?.membershipStatus?.let { UserType.from(it) }
            val isRegistedGuest = currentUserType == UserType.REGISTERED_GUEST
            // For example, a REGISTERED_GUEST whose trial status is anything but ACTIVE must
            // finish signup.
            if (sdkConfigAgent.gameTrialStatus != NGP_GameTrialStatus.ACTIVE && isRegistedGuest) {
                return true
            }
        }
        return false
    }

    /**
     * Called when the current profile's guid is no longer in the account's list.
     */
    private fun previousUser(user: User?) {
        user?.let {
            Log.d(
                TAG,
                "Current profile is deleted from account: %s",
                currentProfile,
            )
            Log.i(TAG, "Switch to primary profile as for login: %s", it.userGuid)
            // Falls back to the profile whose guid equals the user's guid, so activation only
            // succeeds if such a profile is in the list.
            userIdStore.set(it.userGuid)
            Log.i(
                TAG,
                "After:: MSLUserCredentialRegistry getUserId: %s ",
                userIdStore.userId,
            )
            // currentProfileDeleted always marks the profile activated when the guid is found.
            activateProfile(userIdStore.userId, ProfileSource.currentProfileDeleted)
            Log.v(TAG, "Display profile gate, so user can select profile they want")
            // Launched on this scope's IO dispatcher, so the method returns before the profile
            // gate flow completes.
            launch {
                platformClientContext.sdkUiApi.completeShowProfileGateFlow(
                    ProfileGateReason.currentProfileDeletedElsewhere,
                )
            }
        } ?: run {
            // Without a user no profile is chosen, but the profile gate is still shown.
            Log.w(TAG, "handleCurrentProfileDeleted User not found.")
            launch {
                platformClientContext.sdkUiApi.completeShowProfileGateFlow(
                    ProfileGateReason.currentProfileDeletedElsewhere,
                )
            }
        }
    }

    fun clearStoredState() {
        // Removes the three stored user keys, the logged-in status and the session id from
        // preferences; in-memory fields are untouched.
        PrefsCleaner(appContext).apply {
            clear("useragent_userprofiles_data")
            clear("useragent_user_data")
            clear("useragent_current_profile_id")
            remove("nf_user_status_loggedin")
            clearNfSessionId()
        }
    }

    // What the user agent asks of the registry beyond the above.

    /** The credentials that MSL sends the current user's requests with. */
    fun getMslCredentialRegistry(): com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry =
        mslAgent.userCredentialRegistry

    /** Reads back the user and profiles of the last session (see restorePreviousUser). */
    fun load() = restorePreviousUser()

    /** The id of the profile that was current when the app last ran, or null after a logout. */
    fun getLastKnownProfileId(): String? = currentProfileId

    /**
     * Reflects only activateProfile's decision, not the pin lock itself.
     */
    fun isCurrentProfileActivated(): Boolean = profileActivated

    /**
     * Also persists the whole list, as updateProfileList does.
     */
    fun updateProfile(profile: UserProfile) = updateProfileList(profile)

    /** Drops what is kept of the user on the device. */
    fun clear() = clearStoredState()

    /**
     * Passes appContext with each write, like the other guest-store calls.
     */
    fun storeGuestAuthCode(authCode: String) = guestAccountStore.updateAuthCode(appContext, authCode)

    /**
     * onGuestAccountClaimed also ends the transfer.
     */
    fun setTransferInProgress(inProgress: Boolean) = guestAccountStore.updateTransferProcess(appContext, inProgress)

    /**
     * The guest's progress now belongs to the signed-in account: the transfer ends, and the guest's
     * data stays for the game's transfer info and event.
     */
    fun onGuestAccountClaimed(userChoseGuest: Boolean) {
        // The user's choice is written before the transfer flag is cleared.
        guestAccountStore.updateUserChoice(appContext, userChoseGuest)
        guestAccountStore.updateTransferProcess(appContext, false)
    }

    /**
     * Looked up only on first use, so the provider need not hold the agent when the manager is
     * built.
     */
    private val mslAgent: MSLAgent by lazy {
        agentProvider.get("MSLAgent") as MSLAgent
    }

    /**
     * Resolved lazily, on the first needsSignupFinish call that reaches the trial check.
     */
    private val sdkConfigAgent: SdkConfigAgent  by lazy {
        agentProvider.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent
    }

    /** The registry's preferences, from which the registration request drops a key. */
    fun preferences(): Preferences = Preferences(appContext)

    /**
     * Wraps the context so callers can remove a key without touching PrefsStore directly.
     */
    class Preferences(private val context: Context) {
        fun remove(key: String) = PrefsStore.remove(context, key)
    }

    companion object {
        /**
         * Tag for general log lines; user JSON goes under USER_DATA_TAG.
         */
        private const val TAG = "nf_userAgent_manager"
        private const val USER_DATA_TAG = "nf_service_user_agent"

        /** Whether the configs fetched for the sign-in screens may not be served from memory: they may. */
        @JvmStatic
        fun isCacheDisabled(): Boolean = false

        @JvmStatic
        fun isSystemLoggerEnabled(): Boolean {
            // False when the metrics instance has no logger.
            val logger = Metrics.create().logger
            return logger?.isEnabled ?: false
        }
    }
}
