/*
 * Runs the device's identity setup as a service agent. On init it loads the DRM ids into the
 * registry, then builds the ESN, first reading a shared device id token under a cross-package
 * mutex when it has none, and then creates the crypto manager and checks whether the ESN must
 * migrate. The steps run in order on a launched coroutine, and the first non-OK status ends the
 * chain and goes to initCompleted. The init coroutine and MSL callbacks both write the device id
 * token and the migration flag. onDeviceIdReceived and onSsoTokenReceived copy tokens into the
 * shared NGP store.
 */
package com.netflix.mediaclient.service.deviceauth

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.device.DeviceInfoProvider
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.DeviceIdBlobListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorReporter
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoManager
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoManagerFactory
import com.netflix.mediaclient.service.deviceauth.crypto.WidevineIdProvider
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.deviceauth.esn.EsnProviderFactory
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.service.error.category.ErrorCategory
import com.netflix.mediaclient.service.logging.ErrorLogger
import com.netflix.mediaclient.service.user.SsoConfig
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtils
import com.netflix.mediaclient.util.DrmUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.cp.StorageDiagnostics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Acts both as an agent, through agentName and doInit, and as DeviceAuth. The crypto error
 * reporter receives every DRM failure found during init. The coroutine context defaults to IO,
 * which keeps the blocking DRM and storage calls of init off the caller's thread.
 */
class DeviceAuthAgentImpl(
    context: PlatformClientContext,
    trustedNetworkHostReferences: List<String>,
    logger: ClLogger,
    private val deviceAuthCallback: CryptoErrorReporter,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ServiceAgent(context, trustedNetworkHostReferences, logger), DeviceAuthAgent, DeviceAuth {

    /**
     * Set only when createEsn succeeds. Reading it earlier, or after a failed init, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var esn: EsnProvider

    // When true, the ESN migration is done even if the ESN did not change.
    private var forceEsnMigration: Boolean = false

    /**
     * Null until shared storage yields a token during init or an MSL response delivers one;
     * onSsoTokenReceived refuses to write an SSO token while it is null.
     */
    private var deviceIdToken: String? = null

    /**
     * Read through isEsnMigrationNeeded. doInit resets it to the forced flag, and only
     * checkEsnMigration can later raise it to true.
     */
    private var esnMigrationNeeded: Boolean = false

    /**
     * Built from the platform's DRM scheme. loadWidevineIds fills it, and createEsn and initCrypto
     * then read its ids and security level, so it must be loaded first.
     */
    private val registry = WidevineIdProvider(DrmUtils.getDrmScheme())

    /** The DRM security level that the device's ids and keys are made at. */
    fun getSecurityLevel() = registry.securityLevel

    init {
        Log.v(TAG, "NGP Sdk Version=%s", "1.10.0")
    }

    /**
     * Lazy, so agentRepository is not touched until the store is first needed.
     */
    private val ngpStore: NgpStoreApi by lazy { agentRepository.getNgpStore() }

    override val agentName: String = "DeviceAuthAgent"

    override fun getDeviceId(): String? = deviceIdToken

    /**
     * Unlike getEsn, this does no initialization check, so callers must wait for a successful
     * init.
     */
    override fun getEsnProvider(): EsnProvider = this.esn

    @get:JvmName("deviceInfoByLazy") // its getter's JVM name is taken by the function of the same name
    private val deviceInfo: DeviceInfo by lazy { DeviceInfoProvider.getDeviceInfo(clientContext.context) }

    /** Null until the ESN has been made. */
    override fun getEsn(): String? = if (::esn.isInitialized) esn.getEsn() else null

    /**
     * The first call builds the device info from the application context; createEsn also triggers
     * it.
     */
    override fun getDeviceInfo(): DeviceInfo = deviceInfo

    /**
     * Both setters forward to the ESN provider, so they throw until createEsn has made it.
     */
    override fun setEsn(esn: String) = setEsnOverride(esn)

    override fun setEsnOverride(esn: String) = this.esn.setEsnOverride(esn)

    override fun getVerifyMode(): DeviceIdVerifyMode = DeviceIdVerifyMode.DELAYED_VERIFY

    override fun isEsnMigrationNeeded(): Boolean = esnMigrationNeeded

    /**
     * The SSO check comes first, so with SSO disabled a token is dropped quietly and a missing
     * device id is never logged as an error.
     */
    override fun onSsoTokenReceived(token: String) {
        if (SsoConfig.isSsoDisabled()) {
            Log.i(TAG, "$pkgName onSsoTokenReceived:: disabled")
            return
        }
        // The SSO token is written to shared storage only when a deviceId exists and the user has
        // completed login.
        if (deviceIdToken == null) {
            Log.w(TAG, "setSsoToken called but deviceId is missing.")
            ErrorLogger.logError("Got ssoToken but missing deviceId.")
            return
        }
        // A token that arrives before the logged-in flag is set is dropped, not kept, so it
        // reaches shared storage only if another token arrives after login.
        if (!PreferenceUtils.getBooleanPref(context, "nf_user_status_loggedin")) {
            Log.i(TAG, "setSsoToken skip - signup / login steps not done.")
            return
        }
        Log.i(TAG, "setSsoToken saving to shared storage")
        StoreHelper.writeSsoToken(ngpStore, context, token)
    }

    /**
     * Always replaces the held token, even when one already exists. It then writes the token to
     * shared storage, where buildDeviceIdTokenAndEsn of a later init, here or in another package
     * sharing the store, finds it.
     */
    override fun onDeviceIdReceived(deviceId: String) {
        Log.i(
            TAG,
            "Device ID already exists: $deviceIdToken and we just received it in MSL http response header: $deviceId"
        )
        deviceIdToken = deviceId
        // Clears the diagnostic that notifyMslInitializing records when no deviceId was found, now
        // that one has arrived.
        StorageDiagnostics.clear()
        StoreHelper.writeDeviceId(context, ngpStore, deviceId)
    }

    /**
     * Records in storage diagnostics that this package is initializing MSL; onDeviceIdReceived
     * clears the record once a token arrives.
     */
    fun notifyMslInitializing() {
        StorageDiagnostics.record(
            "Pkg ${context.packageName} initializing MSL - deviceId can be consumed once mutex is released"
        )
    }

    /**
     * Returns at once, and the outcome arrives later through initCompleted from the launched
     * coroutine.
     */
    override fun doInit() {
        // Read before the coroutine starts, so checkEsnMigration sees this init's value even
        // though the preference is removed just below.
        forceEsnMigration =
            PreferenceUtils.getBooleanPref(context, "nf_drm_force_esn_migration")
        Log.d(TAG, "Force ESN migration: $forceEsnMigration")
        // Seeded from the forced flag so isEsnMigrationNeeded reports true even before crypto
        // finishes.
        esnMigrationNeeded = forceEsnMigration
        // The flag is consumed here, so a forced migration applies to one init only.
        PreferenceUtils.removePref(context, "nf_drm_force_esn_migration")

        // The order matters. The registry must hold the Widevine IDs before the ESN is built from
        // it, and checkEsnMigration reads the ESN once crypto is ready. The first failing step
        // skips the rest, and its status goes to initCompleted.
        launch {
            var status = loadWidevineIds()
            if (status == CommonStatus.OK) {
                status = buildDeviceIdTokenAndEsn()
            }
            if (status == CommonStatus.OK) {
                status = initCrypto()
            }
            // Example: if loadWidevineIds returns MSL_LEGACY_CRYPTO, no ESN or crypto manager is
            // built and initCompleted receives MSL_LEGACY_CRYPTO.
            initCompleted(status)
        }
    }

    /**
     * The shared read only fills deviceIdToken, so the status returned is always the one from
     * createEsn.
     */
    private suspend fun buildDeviceIdTokenAndEsn(): Status {
        // A deviceId already delivered through onDeviceIdReceived skips the shared storage read.
        if (deviceIdToken == null) {
            val sdkConfigAgent = agentRepository.getAgent(SdkConfigAgent::class.java)
            // A missing SdkConfigAgent is treated as sharing enabled.
            if (sdkConfigAgent == null || !sdkConfigAgent.isSharedDeviceIdDisabled()) {
                Log.i(TAG, "$pkgName buildDeviceIdTokenAndEsn getting it from shared storage")
                loadDeviceIdWithMutex()
            }
        }
        return createEsn()
    }

    /**
     * Works in two phases: it waits for the cross-package mutex, then reads the device id blob
     * from the NGP store, and the token read, or null, is assigned to deviceIdToken.
     */
    private suspend fun loadDeviceIdWithMutex() {
        Log.d(TAG, "Will try to acquire deviceId mutex.")
        // Polls for the shared deviceId mutex every 200 ms for at most 5 s, so about 25 attempts.
        // On timeout this yields null, but the read below still runs without the mutex.
        val mutexAcquired = withTimeoutOrNull(5000L) {
            // Polls the shared storage until the deviceId mutex is granted.
            while (true) {
                // Each poll turns the store's callback into a suspension, and a null answer counts
                // as not acquired. The cancellable form lets the timeout cancel a poll that is
                // still waiting, and a late resume after that cancellation is ignored.
                val acquired = suspendCancellableCoroutine<Boolean> { continuation ->
                    StoreHelper.readDeviceIdMutex(ngpStore) { continuation.resume(it == true) }
                }
                if (acquired) {
                    break
                }
                delay(200L)
            }
            // Reached only through the break, so true means the mutex was granted within the
            // timeout.
            true
        }
        Log.d(TAG, "Successfully acquired mutex for deviceId ? ${mutexAcquired == true}")
        val readStart = Clock.elapsedRealtime()
        // The read callback must fire exactly once. A second call would resume an already resumed
        // continuation and throw, and no call would suspend init forever.
        deviceIdToken = suspendCoroutine<String?> { continuation ->
            StoreHelper.readDeviceId(ngpStore, object : StoreHelper.DeviceIdCallback {
                override fun onDeviceIdRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
                    val took = Clock.elapsedRealtime() - readStart
                    Log.d(TAG, "$pkgName ngp_store read done. Took: $took, data: $blob")
                    // Every blob, null included, goes to the listener before the token is checked.
                    DeviceIdBlobListener.onBlobRead(blob)
                    // A blob with no token is handled the same as no blob at all.
                    if (blob?.deviceIdToken != null) {
                        Log.d(
                            TAG,
                            "$pkgName onDeviceIdFromSharedStorage:: deviceIdToken found:${blob.deviceIdToken}"
                        )
                        continuation.resume(blob.deviceIdToken)
                    } else {
                        Log.i(TAG, "$pkgName onDeviceIdFromSharedStorage:: deviceIdToken is NOT found.")
                        // Records that this package is about to initialize MSL, because no shared
                        // deviceId exists yet.
                        notifyMslInitializing()
                        continuation.resume(null)
                    }
                }
            })
        }
    }

    /**
     * Exactly one of the three callbacks may fire, and only once, because the continuation can be
     * resumed a single time.
     */
    private suspend fun initCrypto(): Status = suspendCoroutine { continuation ->
        try {
            Log.d(TAG, "::init createCryptoInstance ")
            val start = Clock.elapsedRealtime()
            // Passes this agent as the DeviceAuth and the registry's security level, so the
            // manager runs at the level the ids were loaded for.
            CryptoManagerFactory.create(
                clientContext.context,
                deviceAuthCallback,
                this,
                registry.securityLevel,
                object : CryptoManager.Callback {
                    override fun onDrmReady() {
                        Log.w(TAG, "DRM manager is ready took=%d", Clock.elapsedRealtime() - start)
                        // Even when the DRM is ready, init takes the migration check's status,
                        // which can be NO_CONNECTIVITY.
                        continuation.resume(checkEsnMigration())
                    }

                    override fun onDrmError(status: Status) {
                        Log.w(TAG, "::init: drmError:: Failed to create MSL crypto registry $status")
                        logDrmError(status, null, "::init: drmError:: Failed to create MSL crypto registry")
                        continuation.resume(status)
                    }

                    // A reclaimed DRM resource counts as a successful init, so init completes with
                    // OK and no ESN migration check.
                    override fun onDrmResourceReclaimed() {
                        Log.d(TAG, "::init: drmResourceReclaimed:: NOOP")
                        continuation.resume(CommonStatus.OK)
                    }
                }
            )
        } catch (e: UnsupportedSchemeException) {
            // The factory throws this before calling any callback, so this is then the only
            // resume.
            Log.e(TAG, e, "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
            val status = CommonStatus.CRYPTO_UNSUPPORTED_SCHEME
            logDrmError(status, e, "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
            continuation.resume(status)
        }
    }

    /**
     * Uses the esn field, so it may run only after createEsn succeeded, which the init chain
     * ensures. Example: a state other than NO_ESN_MIGRATION_L3 while offline sets the flag, saves
     * the ESN and returns NO_CONNECTIVITY. The same state while online returns OK with the flag
     * still set for isEsnMigrationNeeded.
     */
    private fun checkEsnMigration(): Status {
        val isConnected = ConnectivityUtils.isNetworkConnected(clientContext.context)
        val migrationState = DrmUtils.getEsnMigrationState(esn)
        Log.d(TAG, "ESN migration state: $migrationState")
        // Any state other than NO_ESN_MIGRATION_L3 counts as a changed ESN.
        val hasEsnChanged = migrationState != EsnMigrationState.NO_ESN_MIGRATION_L3
        var status: Status = CommonStatus.OK
        if (hasEsnChanged || forceEsnMigration) {
            Log.d(TAG, "Has ESN changed: $hasEsnChanged or force ESN migration: $forceEsnMigration")
            esnMigrationNeeded = true
        }
        // When a migration is needed while offline, the ESN is kept for a later migration and init
        // fails with NO_CONNECTIVITY.
        if (esnMigrationNeeded && !isConnected) {
            DrmUtils.saveEsnForMigration(context, esn.getEsn())
            status = CommonStatus.NO_CONNECTIVITY
            logDrmError(status, null, "Needed ESN migration but no connectivity")
        }
        return status
    }

    /**
     * Maps each kind of failure in loading the DRM ids to its own status and reports a matching
     * code to the crypto error reporter. Catches are tried in order and the last takes every
     * Throwable, so narrower types must stay above it. The two Widevine-specific failures are
     * reported without their throwable.
     */
    private fun loadWidevineIds(): Status {
        val status: Status = try {
            val start = Clock.currentTimeMillis()
            registry.loadWidevineIds()
            Log.w(TAG, "loadWidevineIds took=%d ms", Clock.currentTimeMillis() - start)
            CommonStatus.OK
        } catch (e: UnsupportedSchemeException) {
            Log.e(TAG, e, "loadWidevineIds: UnsupportedSchemeException")
            deviceAuthCallback.reportError(ErrorCategory.msl, StatusCode.MSL_DRM_UNSUPPORTED_SCHEME, e)
            CommonStatus.MSL_DRM_UNSUPPORTED_SCHEME
        } catch (e: WidevineNotSupportedException) {
            Log.wtf(TAG, "Widevine not supported, never used before, we will not be able to recover", e)
            deviceAuthCallback.reportError(ErrorCategory.msl, StatusCode.MSL_LEGACY_CRYPTO, null)
            CommonStatus.MSL_LEGACY_CRYPTO
        } catch (e: WidevinePluginBadStateException) {
            Log.wtf(TAG, "Widevine plugin in bad state ", e)
            deviceAuthCallback.reportError(ErrorCategory.msl, StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE, null)
            CommonStatus.WIDEVINE_PLUGIN_IN_BAD_STATE
        } catch (e: IllegalStateException) {
            Log.e(TAG, e, "loadWidevineIds: IllegalStateException")
            deviceAuthCallback.reportError(ErrorCategory.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e)
            CommonStatus.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION
        } catch (e: Throwable) {
            Log.e(TAG, e, "loadWidevineIds: IllegalStateException")
            deviceAuthCallback.reportError(ErrorCategory.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e)
            CommonStatus.DRM_FAILURE_CDM_GENERIC_ERROR
        }
        return status
    }

    /**
     * Only success assigns esn, which makes getEsn non-null and getEsnProvider usable. Any failure
     * other than a MediaDrm state error returns ESN_CREATION_FAILED but reports the generic CDM
     * code.
     */
    private fun createEsn(): Status {
        val status: Status = try {
            val start = Clock.currentTimeMillis()
            val appContext = clientContext.context
            esn = EsnProviderFactory(appContext, deviceInfo, registry).create()
            Log.w(TAG, "createESN took=%d ms", Clock.currentTimeMillis() - start)
            CommonStatus.OK
        } catch (e: MediaDrm.MediaDrmStateException) {
            Log.e(TAG, e, "MediaDrmStateException:")
            deviceAuthCallback.reportError(ErrorCategory.msl, StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e)
            CommonStatus.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION
        } catch (e: Throwable) {
            deviceAuthCallback.reportError(ErrorCategory.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e)
            CommonStatus.ESN_CREATION_FAILED
        }
        return status
    }

    /**
     * Sends a DRM ErrorOccurred event carrying the status code's name and numeric value, the
     * throwable's stack trace text and the message; the remaining slots are passed as null or
     * false.
     */
    private fun logDrmError(status: Status, throwable: Throwable?, message: String) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                null,
                ErrorDetails(
                    status.statusCode.name,
                    status.statusCode.value.toString(),
                    false,
                    Log.getStackTraceString(throwable),
                    arrayOf(message)
                ),
                null,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    companion object {
        private const val TAG = "nf_deviceAuthAgent"
    }
}
