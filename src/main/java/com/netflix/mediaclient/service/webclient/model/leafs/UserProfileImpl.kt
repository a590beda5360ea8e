/*
 * Models one user profile, filled either from a GraphQL profile fragment or from a JSONObject, and
 * turns it back into JSON through toString. The JSON constructor and toString share the keys in
 * Field, so a string from toString can be parsed back into an equal profile. The fragment
 * constructor leaves the gamer id and access token unset, so only the JSON path or a later
 * assignment fills them. toString logs a copy of the JSON with the access token taken out, but
 * returns the full string with the token.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as UserProfileFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.json.JSONException
import org.json.JSONObject

class UserProfileImpl : UserProfile {
    /**
     * Nullable because the JSON path may find no guid; the profileGuid getter asserts non-null, so
     * reading it then throws NullPointerException.
     */
    private var _profileGuid: String? = null

    override val profileGuid: String
        get() = _profileGuid!!

    override var profileName: String? = null
        private set

    override var isPrimaryProfile = false
        private set

    override var isProfilePinLocked = false
        private set

    override var isKidsProfile = false
        private set

    override var avatarUrl: String? = null
        private set

    override var gamerProfileId: String? = null

    override var gamerAccessToken: String? = null

    override var primaryLanguage: String? = null
        private set

    override var fullHandle: String? = null
    /**
     * Both constructors assign this. If the JSON constructor hits a JSONException before reaching
     * ucid, it stays uninitialised, and any later read, including toString, throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var ucid: String
    override var handleConfiguration: HandleConfiguration? = null
    override var gamePreferredLanguage: String? = null

    override var gameDefaultLanguage: String? = null

    override var membershipStatus: MembershipStatus? = null

    /**
     * Create a UserProfile
     */
    constructor(userProfile: UserProfileFragment, membershipStatus: MembershipStatus? = null) {
        _profileGuid = userProfile.guid
        ucid = userProfile.userId
        profileName = userProfile.name
        // The fragment's nullable flags default to false, the same default the JSON path uses for
        // missing keys.
        isKidsProfile = userProfile.isKids ?: false
        isProfilePinLocked = userProfile.isPinLocked ?: false
        isPrimaryProfile = userProfile.isAccountOwner ?: false
        primaryLanguage = userProfile.primaryLanguage
        avatarUrl = userProfile.icon?.image?.url
        fullHandle = userProfile.publicIdentity?.handle?.fullHandle
        gamePreferredLanguage = userProfile.ngpPlayer?.preferredLanguageForGame
        gameDefaultLanguage = userProfile.ngpPlayer?.defaultLanguageForGame
        this.membershipStatus = membershipStatus
        // Every step of this chain may be null, so limits is null whenever any nested part is
        // absent.
        val limits = userProfile.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration?.onUPIHandleConfiguration
        val maxLength = limits?.handleMaxLength
        val minLength = limits?.handleMinLength
        val pattern = limits?.handlePattern
        val isHandleRequired = limits?.isHandleRequired ?: false
        // A configuration is built only when the min length, max length and pattern are all
        // present. For example, min 3, max 16 and a pattern give a config, with isHandleRequired
        // defaulting to false. Without a pattern, handleConfiguration stays null.
        if (
            minLength != null
            && maxLength != null
            && pattern != null) {
            handleConfiguration = HandleConfiguration(minLength, maxLength, pattern, isHandleRequired)
        }
    }

    /**
     * Create a UserProfile from extracting a JSONObject
     * @param user
     */
    constructor(user: JSONObject) {
        // isNull is true both for a missing key and for an explicit JSON null, so absent fields
        // fall back to null or false instead of throwing. A value of the wrong type still throws
        // JSONException, which the catch below handles.
        try {
            _profileGuid =
                if (!user.isNull(Field.GUID)) user.getString(Field.GUID) else null
            profileName = if (!user.isNull(Field.NAME)) user.getString(Field.NAME) else null
            isPrimaryProfile =
                if (!user.isNull(Field.IS_PRIMARY)) user.getBoolean(Field.IS_PRIMARY) else false
            isProfilePinLocked =
                if (!user.isNull(Field.IS_PIN_LOCKED)) user.getBoolean(Field.IS_PIN_LOCKED) else false
            isKidsProfile =
                if (!user.isNull(Field.IS_KIDS)) user.getBoolean(Field.IS_KIDS) else false
            val avatar: JSONObject? = if (!user.isNull(Field.AVATAR)) user.getJSONObject(
                Field.AVATAR
            ) else null
            if (avatar != null) {
                avatarUrl = if (!avatar.isNull(Field.URL)) avatar.getString(Field.URL) else null
            }
            gamerProfileId =
                if (!user.isNull(Field.GAME_PROFILE_ID)) user.getString(Field.GAME_PROFILE_ID) else null
            gamerAccessToken =
                if (!user.isNull(Field.GAMER_ACCESS_TOKEN)) user.getString(Field.GAMER_ACCESS_TOKEN) else null
            primaryLanguage =
                if (!user.isNull(Field.LANGUAGE_PRIMARY)) user.getString(Field.LANGUAGE_PRIMARY) else null
            fullHandle =
                if (!user.isNull(Field.FULLHANDLE)) user.getString(Field.FULLHANDLE) else null
            // A missing ucid is replaced with the literal "BADUCID" so that the lateinit property
            // is still set.
            ucid =
                if (!user.isNull(Field.UCID)) user.getString(Field.UCID) else "BADUCID"

            // handle Configuration
            val handleConfig: JSONObject? =
                if (!user.isNull(Field.HANDLE_CONFIGURATION)) user.getJSONObject(Field.HANDLE_CONFIGURATION) else null
            if (handleConfig != null) {
                // On this path a missing min or max length becomes -1, whereas the fragment path
                // skips the whole configuration.
                val minHandleLength: Int =
                    if (!handleConfig.isNull(Field.HANDLE_CONFIG_MIN_LENGTH)) handleConfig.getInt(
                        Field.HANDLE_CONFIG_MIN_LENGTH
                    ) else -1
                val maxHandleLength: Int =
                    if (!handleConfig.isNull(Field.HANDLE_CONFIG_MAX_LENGTH)) handleConfig.getInt(
                        Field.HANDLE_CONFIG_MAX_LENGTH
                    ) else -1
                val pattern: String? =
                    if (!handleConfig.isNull(Field.HANDLE_CONFIG_PATTERN)) handleConfig.getString(
                        Field.HANDLE_CONFIG_PATTERN
                    ) else null
                val isHandleRequired: Boolean =
                    if (!handleConfig.isNull(Field.HANDLE_CONFIG_IS_REQUIRED)) handleConfig.getBoolean(
                        Field.HANDLE_CONFIG_IS_REQUIRED
                    ) else false
                handleConfiguration = HandleConfiguration(
                    minHandleLength,
                    maxHandleLength,
                    pattern!!,
                    isHandleRequired
                )
            }
            gamePreferredLanguage =
                if (!user.isNull(Field.GAME_LANGUAGE_PREFERRED)) user.getString(Field.GAME_LANGUAGE_PREFERRED) else null
            gameDefaultLanguage =
                if (!user.isNull(Field.GAME_LANGUAGE_DEFAULT)) user.getString(Field.GAME_LANGUAGE_DEFAULT) else null
            // A missing status is replaced by UNKNOWN__'s raw value, so fromRawValue always
            // receives a string.
            membershipStatus = MembershipStatus.fromRawValue(
                if (!user.isNull(Field.MEMBERSHIP_STATUS)) user.getString(
                    Field.MEMBERSHIP_STATUS
                ) else MembershipStatus.UNKNOWN__.rawValue
            )
        } catch (e: JSONException) {
            // Fields assigned before the failing key keep their parsed values. Every field after
            // it keeps its default.
            Log.e("UserProfile", e, "Failed to extract data")
        }
    }

    /**
     * Builds the JSON the string constructor reads. Empty optional strings are left out, and the
     * game languages are also left out when blank. The guid and ucid are read through their
     * non-null accessors here.
     */
    override fun toString(): String {
        val userStr = JSONObject()
        try {
            userStr.put(Field.GUID, profileGuid)
            if (StringUtils.isNotEmpty(gamerProfileId)) userStr.put(
                Field.GAME_PROFILE_ID,
                gamerProfileId
            )
            if (StringUtils.isNotEmpty(gamerAccessToken)) userStr.put(
                Field.GAMER_ACCESS_TOKEN,
                gamerAccessToken
            )
            // org.json removes the key when it is put with a null value, so a null name produces
            // no "name" entry.
            userStr.put(Field.NAME, profileName)
            userStr.put(Field.IS_PRIMARY, isPrimaryProfile)
            userStr.put(Field.IS_PIN_LOCKED, isProfilePinLocked)
            userStr.put(Field.IS_KIDS, isKidsProfile)
            if (StringUtils.isNotEmpty(primaryLanguage)) userStr.put(
                Field.LANGUAGE_PRIMARY,
                primaryLanguage
            )
            if (StringUtils.isNotEmpty(avatarUrl)) {
                val avatar = JSONObject()
                // The avatar object is added before its URL is set; this works because the parent
                // holds a reference to it, not a copy.
                userStr.put(Field.AVATAR, avatar)
                avatar.put(Field.URL, avatarUrl)
            }
            if (StringUtils.isNotEmpty(fullHandle)) userStr.put(Field.FULLHANDLE, fullHandle)
            if (!gamePreferredLanguage.isNullOrBlank()) {
                userStr.put(Field.GAME_LANGUAGE_PREFERRED, gamePreferredLanguage)
            }
            if (!gameDefaultLanguage.isNullOrBlank()) {
                userStr.put(Field.GAME_LANGUAGE_DEFAULT, gameDefaultLanguage)
            }
            userStr.put(Field.UCID, ucid)
            // write Handle Configuration
            val currentConfig = handleConfiguration
            if (currentConfig != null) {
                val handleConfig = JSONObject()
                handleConfig.put(
                    Field.HANDLE_CONFIG_MIN_LENGTH,
                    currentConfig.minLength
                )
                handleConfig.put(
                    Field.HANDLE_CONFIG_MAX_LENGTH,
                    currentConfig.maxLength
                )
                handleConfig.put(Field.HANDLE_CONFIG_PATTERN, currentConfig.pattern)
                handleConfig.put(
                    Field.HANDLE_CONFIG_IS_REQUIRED,
                    currentConfig.isHandleRequired
                )
                userStr.put(Field.HANDLE_CONFIGURATION, handleConfig)
            }

            // A null status is written as UNKNOWN__'s raw value, matching the default the JSON
            // constructor applies on read.
            userStr.put(
                Field.MEMBERSHIP_STATUS,
                membershipStatus?.rawValue ?: MembershipStatus.UNKNOWN__.rawValue
            )
        } catch (e: JSONException) {
            Log.error("UserProfile", e, "failed in json string")
        }
        // the access token is kept out of the log
        val loggedStr = JSONObject(userStr.toString())
        loggedStr.remove(Field.GAMER_ACCESS_TOKEN)
        Log.d("UserProfile", "user string=" + loggedStr)
        return userStr.toString()
    }

    /**
     * Field keys are shared by the JSON reader and writer. Renaming one changes the format on both
     * sides, so strings written before the change would no longer fill that field when read back.
     */
    companion object {

        /**
         * These are the keys or names of the fields that we will use to construct the JSON
         * [JSONObject]
         */
        private object Field {
            const val GUID = "guid"
            const val GAME_PROFILE_ID = "profileGamingId"
            const val GAMER_ACCESS_TOKEN = "gamerAccessToken"
            const val NAME = "name"
            const val IS_PRIMARY = "isPrimary"
            const val IS_PIN_LOCKED = "isPinLocked"
            const val IS_KIDS = "isKids"
            const val AVATAR = "avatar"
            const val URL = "url"
            const val LANGUAGE_PRIMARY = "primaryLanguage"
            const val FULLHANDLE = "fullHandle"
            const val UCID = "ucid"
            const val HANDLE_CONFIG_MIN_LENGTH = "minHandleLength"
            const val HANDLE_CONFIG_MAX_LENGTH = "maxHandleLength"
            const val HANDLE_CONFIG_PATTERN = "handlePattern"
            const val HANDLE_CONFIGURATION = "handleConfiguration"
            const val HANDLE_CONFIG_IS_REQUIRED = "isHandleRequired"
            const val GAME_LANGUAGE_DEFAULT = "gameDefaultLanguage"
            const val GAME_LANGUAGE_PREFERRED = "gamePreferredLanguage"
            const val MEMBERSHIP_STATUS = "membershipStatus"
        }
    }
}
