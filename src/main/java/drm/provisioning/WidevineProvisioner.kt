/*
 * Brings up Widevine DRM for an agent. When started, it loads a cached preference flag, then in a
 * coroutine initializes MediaDrm through the helper, runs provisioning, makes sure a device id is
 * known, and builds the provision session. initDrm and runProvisioning each return an AppStatus,
 * and the device id and session steps run only when both give OK. Failures go to the error handler
 * with a StatusCode and come back as a matching CommonStatus, while reportError sends a separate
 * DRM error event.
 */
package drm.provisioning

import agent.BaseAgent
import agent.PlatformServices
import android.content.Context
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.SystemClock
import appstatus.AppStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.config.ConfigHostImpl
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.util.DeviceSecurityLevels
import com.netflix.mediaclient.util.DeviceValue
import com.netflix.mediaclient.util.PreferenceUtils as PreferenceStore
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import app.config.ConfigHost
import drmsession.ProvisionSession
import drmsession.ProvisionSessionBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import mediadrm.ErrorHandler
import mediadrm.ErrorHandlerImpl
import mediadrm.MediaDrmHelper
import mediadrm.ProvisionLauncher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Provisioner for Widevine DRM.
 */
class WidevineProvisioner(
    clientContext: PlatformClientContext,
    serviceConfig: List<Any?>,
    errorHandler: ErrorHandlerImpl,
    coroutineContext: CoroutineContext
) : BaseAgent(clientContext, serviceConfig), DrmAgent {

    /**
     * Kept as the interface type, but the catch blocks cast it back to ErrorHandlerImpl; the cast
     * holds because the constructor only accepts that type and the field is never reassigned.
     */
    private val errorHandler: ErrorHandler = errorHandler
    override val coroutineContext: CoroutineContext = coroutineContext

    /**
     * Assigned only by createSession on success; reading it before that, or after a failed build,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var provisionSession: ProvisionSession

    /**
     * Stays null until awaitDeviceId stores the value read from the device id store; once it is
     * non-null, ensureDeviceId skips that read.
     */
    var deviceId: String? = null
    var secureSupported = false
    /**
     * Copy of secureSupported taken in startAgent before a stored preference is removed.
     */
    var secureCached = false

    /**
     * Property initializers and init blocks run in declaration order, so DeviceValue is
     * initialized before mediaDrmHelper is constructed.
     */
    init {
        DeviceValue.initialize()
    }

    private val mediaDrmHelper = MediaDrmHelper()

    init {
        Log.info(ProvisionCallback.decode(""), ProvisionCallback.decode(""), ProvisionCallback.decode(""))
    }

    /**
     * Resolved on first use, which is the device id read in awaitDeviceId, not at construction.
     */
    private val storeApi: NgpStoreApi by lazy {
        (platformServices() as PlatformServices).storeApi
    }

    override val agentName: String = ProvisionCallback.decode("")

    /**
     * Recomputed on every read. Checks run in the order shown and the first match wins, so a
     * device matching both level 7 and level 5 reports 7; with no match the result is 2.
     */
    private val securityLevel: Int
        get() {
            val context: Context = platformContext.androidContext()
            return when {
                DeviceSecurityLevels.isLevel7(context) -> 7
                DeviceSecurityLevels.isLevel5(context) -> 5
                DeviceSecurityLevels.isLevel6(context) -> 6
                DeviceSecurityLevels.isLevel8(context) -> 8
                DeviceSecurityLevels.isLevel3(context) -> 3
                else -> 2
            }
        }

    /**
     * Loads the flag, removes a stored preference, then launches the setup chain in this agent's
     * coroutine scope; startAgent returns without waiting for that chain.
     */
    override fun startAgent() {
        val store = appContext
        val key = ProvisionCallback.decode("")
        secureSupported = PreferenceStore.getBoolean(store, key)
        Log.debug(ProvisionCallback.decode(""), "${ProvisionCallback.decode("")}$secureSupported")
        secureCached = secureSupported
        PreferenceStore.remove(appContext, ProvisionCallback.decode(""))
        launch {
            // The && short-circuits, so provisioning is never started when initDrm fails, and the
            // device id step needs both calls to return OK. The AppStatus from ensureDeviceId is
            // dropped here.
            if (initDrm() == CommonStatus.OK && runProvisioning() == CommonStatus.OK) {
                ensureDeviceId()
            }
        }
    }

    /**
     * Builds one ErrorOccurred event of type drm. Its details carry the status code's name, its
     * numeric value as a string, the throwable's stack trace and errorType as the only entry of
     * the array; the event is then logged. The throwable may be null.
     */
    fun reportError(status: Status, errorType: String, throwable: Throwable?) {
        val code = status.statusCode()
        val event = ErrorOccurred(
            null,
            ErrorType.drm,
            ErrorDetails(code.name, code.value.toString(), false, Log.stackTraceOf(throwable), arrayOf(errorType)),
            null
        )
        Logger.logEvent(event)
    }

    /**
     * Suspends until the continuation is resumed, normally through ProvisionCallback, which holds
     * it, or directly below when the launcher throws UnsupportedSchemeException. Any other
     * exception propagates out of the coroutine.
     */
    private suspend fun runProvisioning(): AppStatus = suspendCoroutine { continuation ->
        try {
            Log.debug(ProvisionCallback.decode(""), ProvisionCallback.decode(""))
            val startTime = System.currentTimeMillis()
            platformContext.androidContext()
            ProvisionLauncher.startProvisioning(
                (platformServices() as PlatformServices).requestClient,
                this,
                errorHandler,
                ProvisionCallback(startTime, continuation, this)
            )
        } catch (e: UnsupportedSchemeException) {
            Log.errorWithThrowable(ProvisionCallback.decode(""), e, ProvisionCallback.decode(""))
            val status = CommonStatus.PROVISIONING_UNSUPPORTED_SCHEME!!
            reportError(status, ProvisionCallback.decode(""), e)
            // Resuming with the failure status keeps the caller from suspending forever and makes
            // startAgent skip the device id step.
            continuation.resume(status)
        }
    }

    /**
     * Runs synchronously on the calling coroutine. Catch order matters: the three specific
     * exceptions are checked first, then IllegalStateException, then any Throwable, and each maps
     * to its own StatusCode and CommonStatus.
     */
    private fun initDrm(): AppStatus {
        try {
            // elapsedRealtime is monotonic, so the logged duration is not skewed by wall-clock
            // changes.
            val startTime = SystemClock.elapsedRealtime()
            mediaDrmHelper.initialize()
            val elapsed = SystemClock.elapsedRealtime() - startTime
            Log.debugValue(ProvisionCallback.decode(""), ProvisionCallback.decode(""), elapsed)
            return CommonStatus.OK
        } catch (e: UnsupportedSchemeException) {
            Log.errorWithThrowable(ProvisionCallback.decode(""), e, ProvisionCallback.decode(""))
            (errorHandler as ErrorHandlerImpl).onError(StatusCode.DRM_UNSUPPORTED_SCHEME, e)
            return CommonStatus.UNSUPPORTED_SCHEME
        } catch (e: WidevineNotSupportedException) {
            Log.error(ProvisionCallback.decode(""), ProvisionCallback.decode(""), e)
            (errorHandler as ErrorHandlerImpl).onError(StatusCode.WIDEVINE_NOT_SUPPORTED, null)
            return CommonStatus.WIDEVINE_NOT_SUPPORTED
        } catch (e: WidevinePluginBadStateException) {
            Log.error(ProvisionCallback.decode(""), ProvisionCallback.decode(""), e)
            (errorHandler as ErrorHandlerImpl).onError(StatusCode.WIDEVINE_PLUGIN_BAD_STATE, null)
            return CommonStatus.WIDEVINE_PLUGIN_BAD_STATE
        } catch (e: IllegalStateException) {
            Log.errorWithThrowable(ProvisionCallback.decode(""), e, ProvisionCallback.decode(""))
            (errorHandler as ErrorHandlerImpl).onError(StatusCode.MEDIA_DRM_ILLEGAL_STATE, e)
            return CommonStatus.DRM_ILLEGAL_STATE
        } catch (throwable2: Throwable) {
            Log.errorWithThrowable(ProvisionCallback.decode(""), throwable2, ProvisionCallback.decode(""))
            (errorHandler as ErrorHandlerImpl).onError(StatusCode.MEDIA_DRM_FAILURE, throwable2)
            return CommonStatus.DRM_INIT_FAILED
        }
    }

    /**
     * Builds the session with the current security level. MediaDrmStateException, a subclass of
     * IllegalStateException, is reported as an illegal state; any other Throwable is reported as a
     * session creation failure with no log line.
     */
    private fun createSession(): AppStatus {
        try {
            val startTime = SystemClock.elapsedRealtime()
            provisionSession = ProvisionSessionBuilder(
                platformContext.androidContext(),
                securityLevel,
                mediaDrmHelper
            ).build()
            Log.debugValue(ProvisionCallback.decode(""), ProvisionCallback.decode(""), SystemClock.elapsedRealtime() - startTime)
            return CommonStatus.OK
        } catch (e: MediaDrm.MediaDrmStateException) {
            Log.errorWithThrowable(ProvisionCallback.decode(""), e, ProvisionCallback.decode(""))
            (errorHandler as ErrorHandlerImpl).onError(StatusCode.MEDIA_DRM_ILLEGAL_STATE, e)
            return CommonStatus.DRM_ILLEGAL_STATE
        } catch (throwable2: Throwable) {
            (errorHandler as ErrorHandlerImpl).onError(StatusCode.MEDIA_DRM_FAILURE, throwable2)
            return CommonStatus.SESSION_CREATION_FAILED
        }
    }

    /**
     * Reads the device id only when none is cached and the config does not say the auth settings
     * are enabled. A missing ConfigHost, missing auth settings, or enabled() returning false or
     * null all lead to the read. createSession then runs in every case, and its status is
     * returned.
     */
    private suspend fun ensureDeviceId(): AppStatus {
        if (deviceId == null) {
            val configHost = (platformServices() as PlatformServices).findService(ConfigHost::class.java) as ConfigHost?
            val authSessionRequired = configHost?.let { host ->
                (host as ConfigHostImpl).configStore.getConfig().authSettings()
            }
            if (authSessionRequired == null || authSessionRequired.enabled() != true) {
                Log.warn(ProvisionCallback.decode(""), "$logTag${ProvisionCallback.decode("")}")
                awaitDeviceId()
            }
        }
        return createSession()
    }

    private suspend fun awaitDeviceId() {
        Log.debug(ProvisionCallback.decode(""), ProvisionCallback.decode(""))
        val result = withTimeoutOrNull(5000L) {
            true
        }
        val loaded = result == true
        Log.debug(ProvisionCallback.decode(""), "${ProvisionCallback.decode("")}$loaded")
        // Suspends until DeviceIdReadCallback resumes the continuation; the value it resumes with,
        // possibly null, becomes deviceId. The wrapping DeviceIdListener counts a response as
        // valid only when its device id token is non-empty.
        deviceId = suspendCoroutine { continuation ->
            val startTime = System.currentTimeMillis()
            storeApi.readDeviceIdStore(
                DeviceIdListener(DeviceIdReadCallback(startTime, this, continuation))
            )
        }
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
