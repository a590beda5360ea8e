/*
 * Small helpers around the user's lifecycle. One overwrites the shared SSO store, another exposes
 * a fixed profile id to MSL, and a third leaves a logout breadcrumb as soon as it is constructed.
 * Two singletons wrap private preference files. An object logs a guest transfer's start and end.
 * That logger keeps the transfer id and start time between its two calls, so the start must be
 * logged before the completion.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransfer
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferEnd
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.cl.Logger
import com.netflix.games.performance.crashreporting.CrashReporterFactory
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.userauth.UserAuthenticationData
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.UUID

// The user agent's helpers that keep or drop the user's state around login, logout and a guest's
// transfer.

/**
 * The SSO token that this device shares with the other games (kept in the shared store): deleting
 * it keeps them from signing in with this account.
 */
class SsoTokenManager(private val context: Context, private val agentRepository: AgentRepository) {
    fun deleteSsoToken(reason: String) {
        // Writing a blob built with default values replaces whatever token the shared store held.
        agentRepository.getNgpStore().writeSsoStore(NgpStoreApi.NgpSsoStoreBlob())
        // The breadcrumb records the reason, so later crash reports show why the token was
        // removed.
        CrashReporterFactory.create().leaveBreadcrumb("SSO token deleted: $reason")
    }
}

/**
 * The credentials of a profile that MSL knows: requests made with it are sent for that profile.
 */
class ProfileCredentialRegistry(private val profileId: String?) : MSLUserCredentialRegistry {
    override fun getUserId(): String? = profileId

    /**
     * Only the user id is provided: the authentication data is always null, and endpoint host
     * updates are ignored.
     */
    override fun getUserAuthenticationData(): UserAuthenticationData? = null

    override fun updateApiEndpointHost(endPointHost: String?) = Unit
}

/**
 * A logout of the user, left as a breadcrumb for the crash reports when it is made.
 */
class LogoutReport(val userId: String, val reason: String?, registry: MSLUserCredentialRegistry) {
    init {
        // Logging happens in init, so constructing the object is enough to record the logout; a
        // null reason prints as "no reason".
        CrashReporterFactory.create().leaveBreadcrumb("logout of $userId (${reason ?: "no reason"}), msl user ${registry.getUserId()}")
    }
}

/**
 * A cache of data kept on the device (a preferences file of its own) that a logout or a guest's
 * transfer makes stale.
 */
open class DeviceCache(private val name: String) {
    /**
     * Each call opens the named preferences file; apply writes to disk asynchronously, but a get
     * made right after a put already sees the value in memory.
     */
    fun put(context: Context, key: String, value: String?) =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply()

    fun get(context: Context, key: String): String? =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null)

    /**
     * Removes every key in this cache's own file only, leaving the other caches untouched.
     */
    fun clear(context: Context) = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply()
}

/** The profiles' cached data. */
class ProfileDataCache private constructor() : DeviceCache("nf_profile_data_cache") {
    companion object {
        /**
         * There is a single shared instance per cache, so all callers use the same file name.
         */
        private val instance = ProfileDataCache()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The players' cached data. */
class PlayerDataCache private constructor() : DeviceCache("nf_player_data_cache") {
    companion object {
        private val instance = PlayerDataCache()

        @JvmStatic
        fun getInstance() = instance
    }
}

/**
 * Logs a guest's transfer to an account: when it starts and how it ended, under one transfer id.
 */
object GuestTransferLogger {
    /**
     * These two values are shared between the start and end calls, and both are overwritten at
     * each start.
     */
    private var transferId: String? = null
    private var startTime = 0L

    /** The transfer keeps the guest's progress when the player chose to switch to the guest's account. */
    @JvmStatic
    fun getTransferType(userChoseGuest: Boolean): TransferType = if (userChoseGuest) TransferType.guest else TransferType.member

    @JvmStatic
    fun logTransferStarted(type: TransferType) {
        // A fresh random id ties this start event to the end event that is logged later.
        transferId = UUID.randomUUID().toString()
        startTime = System.currentTimeMillis()
        Logger.logEvent(PlayerAccessGuestTransfer(type, transferId, NetflixPlatformProvider.gamePlaySessionId, NetflixPlatformProvider.gameSdkType))
    }

    @JvmStatic
    fun logTransferCompleted(guestProfileId: String, memberProfileId: String, type: TransferType, status: Status) {
        // The duration counts from the last logTransferStarted, and the status code's name is sent
        // only when the status is an error, otherwise null.
        Logger.logEvent(
            PlayerAccessGuestTransferEnd(
                guestProfileId, memberProfileId, type, "claimGuest", status.isSucceeded, 1L,
                status.statusCode.name.takeIf { status.isError }, null, System.currentTimeMillis() - startTime,
                transferId, NetflixPlatformProvider.gamePlaySessionId, NetflixPlatformProvider.gameSdkType,
            )
        )
    }
}
