/*
 * Keeps one guest profile record in memory and mirrors it in preferences as a single JSON string.
 * initialize (or its alias init) reads and parses that string into guestAccountData. Each update
 * method copies the in-memory record with one field changed and rewrites the whole JSON. Every
 * update except saveProfile only logs when no record is held, so initialize or saveProfile must
 * run first for an update to persist. The member id, email, active-guest flag and health-check
 * flag are separate preference entries outside the JSON record, and this class writes them but
 * never reads them.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R as NfgsdkResources
import org.json.JSONException
import org.json.JSONObject

/**
 * Manages storing and retrieving guest account data from preferences
 */
class GuestAccountDataManager {
    companion object {
        private const val TAG = "nf_GuestAccountDataManager"
        /**
         * PREFS_KEY names the one preference that holds the whole JSON record, and the KEY_
         * constants below are field names inside that JSON.
         */
        private const val PREFS_KEY = "useragent_guest_account_data"
        private const val KEY_PLAYER_ID = "playerId"
        private const val KEY_PROFILE_NAME = "profileName"
        private const val KEY_AVATAR_URL = "avatarUrl"
        private const val KEY_FULL_HANDLE = "fullHandle"
        private const val KEY_AUTH_CODE = "authCode"
        private const val KEY_PROFILE_GUID = "profileGuid"
        private const val KEY_USER_CHOSE_GUEST_PROGRESS = "userChoseGuestProgress"
        private const val KEY_GUEST2MEMBER_IS_IN_TRANSFER_PROCESS = "isInTransferProcess"
        private const val MEMBER_ID_KEY = "useragent_guest_account_member_id"
        private const val EMAIL_KEY = "useragent_guest_account_email"
        private const val ACTIVE_GUEST_KEY = "useragent_guest_account_active"
        private const val HEALTH_CHECK_KEY = "useragent_guest_account_health_check"

        @Volatile
        private var instance: GuestAccountDataManager? = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check stops two threads racing on the first call from creating two instances.
         */
        fun getInstance(): GuestAccountDataManager {
            return instance ?: synchronized(this) {
                instance ?: GuestAccountDataManager().also { instance = it }
            }
        }
    }

    /**
     * This is null until initialize loads a record or saveProfile creates one, and it is null
     * again after clear or after a failed load.
     */
    var guestAccountData: GuestAccountData? = null
        private set

    /**
     * Stores the complete guest account data including authorization code
     */
    private fun storeGuestAccountData(
        context: Context,
        guestAccountData: GuestAccountData,
    ): Boolean {
        try {
            // Memory is updated before the JSON is built, so if a JSONException is thrown, the
            // in-memory record holds the new data while the preference keeps the old string, and
            // false is returned.
            this.guestAccountData = guestAccountData
            val json = JSONObject()
            // putOpt leaves out a key whose value is null, so a record created by saveProfile with
            // a null authCode is stored without an authCode field.
            json.putOpt(KEY_PLAYER_ID, guestAccountData.playerId)
            json.putOpt(KEY_PROFILE_NAME, guestAccountData.profileName)
            json.putOpt(KEY_AVATAR_URL, guestAccountData.avatarUrl)
            json.putOpt(KEY_FULL_HANDLE, guestAccountData.fullHandle)
            json.putOpt(KEY_AUTH_CODE, guestAccountData.authCode)
            json.putOpt(KEY_PROFILE_GUID, guestAccountData.profileGuid)
            // The two booleans use put because they can never be null.
            json.put(KEY_USER_CHOSE_GUEST_PROGRESS, guestAccountData.userChoseGuestProgress)
            json.put(
                KEY_GUEST2MEMBER_IS_IN_TRANSFER_PROCESS,
                guestAccountData.isInTransferProcess,
            )

            // The full record is rewritten on every store. Every caller in this class ignores the
            // returned Boolean.
            PreferenceUtils.putStringPref(context, PREFS_KEY, json.toString())
            Log.d(TAG, "Guest account data stored successfully $guestAccountData")
            return true
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to store guest account data", e)
            return false
        }
    }

    /**
     * Loads guest account data from preferences
     */
    private fun loadGuestAccountData(context: Context): GuestAccountData? {
        // A missing or empty preference returns null before guestAccountData is touched.
        val jsonString = PreferenceUtils.getStringPref(context, PREFS_KEY, null)
        if (StringUtils.isEmpty(jsonString)) {
            Log.d(TAG, "No guest account data found in preferences")
            return null
        }

        try {
            // This line is reached only with a non-empty string. Text that is not valid JSON
            // throws a JSONException, and the catch below turns it into null.
            val json = JSONObject(jsonString!!)
            val playerId = json.optString(KEY_PLAYER_ID)

            // If the stored name is empty or absent, the localized guest name resource is used
            // instead. A record saved without a name therefore loads with that resource text.
            var profileName = json.optString(KEY_PROFILE_NAME)
            if (profileName.isNullOrEmpty()) {
                profileName = context.getString(NfgsdkResources.string.guest_mode_guest_name)
            }

            val avatarUrl = json.optString(KEY_AVATAR_URL)
            val fullHandle = json.optString(KEY_FULL_HANDLE)

            // optString returns "" for an absent key, so an authCode stored as null comes back as
            // "", not null. The same happens to a missing profileGuid.
            val authCode = json.optString(KEY_AUTH_CODE)
            val profileGuid = json.optString(KEY_PROFILE_GUID)

            // Defaults to true when the key is absent
            val userChoseGuestProgress = json.optBoolean(KEY_USER_CHOSE_GUEST_PROGRESS, true)

            // Despite its name, this local holds the guest2member transfer flag, which is false
            // when the key is absent.
            val guestAccountData = json.optBoolean(
                KEY_GUEST2MEMBER_IS_IN_TRANSFER_PROCESS,
                false,
            )

            // A record without a player id counts as no record, and null is returned.
            if (StringUtils.isEmpty(playerId)) {
                Log.d(TAG, "Player ID is missing in guest account data")
                return null
            }

            val tempGuestAccountData = GuestAccountData(
                playerId = playerId!!,
                profileName = profileName,
                avatarUrl = avatarUrl,
                fullHandle = fullHandle,
                authCode = authCode,
                profileGuid = profileGuid!!,
                userChoseGuestProgress = userChoseGuestProgress,
                isInTransferProcess = guestAccountData,
            )
            // initialize assigns this same value again after the method returns.
            this.guestAccountData = tempGuestAccountData

            Log.d(TAG, "Loaded guest account data from preferences: $tempGuestAccountData")
            return tempGuestAccountData
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to parse guest account data from preferences", e)
            return null
        }
    }

    /**
     * Updates the user's choice about guest progress with existing guest data
     */
    fun updateUserChoice(context: Context, userChoice: Boolean) {
        // copy keeps every other field. For example, a record with choice true and authCode "x",
        // given userChoice false, is stored again with only the choice changed to false.
        val existingData = guestAccountData
        if (existingData != null) {
            storeGuestAccountData(
                context,
                existingData.copy(userChoseGuestProgress = userChoice),
            )
            Log.d(TAG, "Updated guest account data with user choice")
        } else {
            Log.d(TAG, "No guest account data to update with user choice")
        }
    }

    /**
     * Updates the authorization code for existing guest data
     */
    fun updateAuthCode(context: Context, authCode: String) {
        // The run branch fires only when no record is held, because the let block ends in Log.d,
        // which returns a non-null Int.
        guestAccountData?.let { existingData ->
            storeGuestAccountData(context, existingData.copy(authCode = authCode))
            Log.d(TAG, "Updated guest account data with new authorization code")
        } ?: run {
            Log.d(TAG, "No guest account data to update with authorization code")
        }
    }

    /**
     * Stores profile data when available
     */
    fun saveProfile(context: Context, activeProfile: UserProfile) {
        // With an existing record, only the five profile fields are replaced, and authCode, the
        // choice and the transfer flag carry over. Without one, a new record is built with a null
        // authCode, choice true and transfer false. The log below runs in both cases.
        guestAccountData?.let { existingData ->
            storeGuestAccountData(
                context,
                existingData.copy(
                    playerId = activeProfile.ucid,
                    profileName = activeProfile.profileName,
                    avatarUrl = activeProfile.avatarUrl,
                    fullHandle = activeProfile.fullHandle,
                    profileGuid = activeProfile.profileGuid,
                ),
            )
        } ?: storeGuestAccountData(
            context,
            GuestAccountData(
                activeProfile.ucid,
                activeProfile.profileName,
                activeProfile.avatarUrl,
                activeProfile.fullHandle,
                null,
                activeProfile.profileGuid,
                true,
                false,
            ),
        )
        Log.d(TAG, "created guest account data with profile data")
    }

    /**
     * Clears the guest account data from memory and preferences
     */
    fun clear(context: Context) {
        // Only the JSON record is removed. The member id, email, active and health-check entries
        // stay in preferences.
        guestAccountData = null
        PreferenceUtils.removePref(context, PREFS_KEY)
        Log.d(TAG, "Guest account data cleared from preferences")
    }

    /**
     * Checks if guest data exists (has a player ID)
     */
    fun hasGuestAccount(): Boolean {
        // This reads memory only. Before initialize it returns false even when a record is stored
        // in preferences.
        return guestAccountData?.playerId != null
    }

    /**
     * Updates the full handle for existing guest data
     */
    fun updateHandle(context: Context, fullHandle: String) {
        guestAccountData?.let { existingData ->
            storeGuestAccountData(context, existingData.copy(fullHandle = fullHandle))
            Log.d(TAG, "Updated guest account data with new handle")
        } ?: run {
            Log.d(TAG, "No guest account data to update with handle")
        }
    }

    /**
     * This follows the same copy-and-rewrite pattern for the transfer flag and does nothing but
     * log when no record is held.
     */
    fun updateTransferProcess(context: Context, isInTransfer: Boolean) {
        guestAccountData?.let { existingData ->
            storeGuestAccountData(context, existingData.copy(isInTransferProcess = isInTransfer))
            Log.d(TAG, "Updated guest account data with guest2member transfer process state: $isInTransfer")
        } ?: run {
            Log.d(TAG, "No guest account data to update guest2member transfer process state")
        }
    }

    /**
     * Initializes guest data from storage
     */
    fun initialize(context: Context) {
        // The loaded value always replaces the field, so a missing or unparsable preference clears
        // any record already held in memory.
        val data = loadGuestAccountData(context)
        if (data != null) {
            Log.d(TAG, "Initialized guest account data from preferences: $data")
        } else {
            Log.d(TAG, "No guest account data to initialize")
        }
        guestAccountData = data
    }

    // The user manager's names for the guest data and the guest account's state kept beside it.

    fun init(context: Context) = initialize(context)

    /**
     * This returns the in-memory record without reading preferences.
     */
    fun get(): GuestAccountData? = guestAccountData

    /**
     * This is another name for saveProfile, so it either updates the held record or creates a new
     * one.
     */
    fun setGuestAccountData(context: Context, activeProfile: UserProfile) = saveProfile(context, activeProfile)

    /** The member account that the guest's progress goes to. */
    fun setGuestAccountMemberId(context: Context, memberId: String) =
        PreferenceUtils.putStringPref(context, MEMBER_ID_KEY, memberId)

    /**
     * The email goes under its own preference key, separate from the JSON record, and is not read
     * back by this class.
     */
    fun setGuestAccountEmail(context: Context, email: String) =
        PreferenceUtils.putStringPref(context, EMAIL_KEY, email)

    /** Whether the player plays as the guest now. */
    fun setActiveGuestAccountFlag(context: Context, isActiveGuest: Boolean) =
        PreferenceUtils.putBooleanPref(context, ACTIVE_GUEST_KEY, isActiveGuest)

    /** Whether the guest account is to be checked with the server when the device is online again. */
    fun setHealthCheckRequiredInFuture(context: Context, required: Boolean) =
        PreferenceUtils.putBooleanPref(context, HEALTH_CHECK_KEY, required)

}
