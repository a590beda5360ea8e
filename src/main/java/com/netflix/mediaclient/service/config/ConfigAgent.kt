/*
 * Keeps a ConfigStore's cached config in step with a freshly loaded config and builds the device
 * parameters passed as NGPAndroidSdkConfigParams. doInit registers a user-status listener, then
 * start launches a coroutine that runs the companion's applyEvent with Refresh on the agent's
 * dispatcher. applyEvent loads a config from the store and copies some of its fields into
 * cachedConfig; which fields depends on the event. The store and provider are created lazily on
 * first access. fetch and fetchDeviceInfo run their work on the same dispatcher.
 */
package com.netflix.mediaclient.service.config

import android.os.Build
import app.config.ConfigHost
import com.netflix.mediaclient.service.user.ConfigProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceInfo as PlatformUtil
import com.netflix.mediaclient.util.SecurityUtil
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.util.StringUtil
import com.netflix.nfgsdk.internal.PlatformClientContext
import device.DeviceValue
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent as ProfileInfo
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl as WidevineProvisioner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.Locale
import app.media.NGPAndroidSdkConfigParams
import com.netflix.mediaclient.service.AgentRepository as NetflixPlatformServices

class ConfigAgent(
    context: PlatformClientContext,
    observers: List<String>,
    clLogger: ClLogger,
    userAgentValue: UserAgent,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ServiceAgent(context, observers, clLogger), ConfigHost {

    override val agentName: String = PlayerGateLocation.decode("")
    private val provider: ConfigProvider by lazy { ConfigAgent.Companion.createProvider(this) }
    /**
     * The store is not built until something first touches it, such as an event, fetch or
     * applyEvent.
     */
    private val configStore: ConfigStore by lazy { ConfigAgent.Companion.createStore(context) }
    private var userAgent: UserAgent? = userAgentValue
    private var listener: ConfigUserStatusListener? = null

    /** Listens to the user's logins and profile switches, and refreshes the config at once. */
    override fun doInit() {
        // If userAgent is null, the listener is still created and kept, but it is never
        // registered.
        listener = ConfigUserStatusListener(this).also { userAgent?.addListener(it) }
        start()
        // Init is reported as OK at once and does not wait for the refresh launched above.
        initCompleted(CommonStatus.OK)
    }

    override fun start() {
        // The refresh runs asynchronously, so start returns before the store is loaded.
        launch {
            withContext(dispatcher) {
                ConfigAgent.Companion.applyEvent(this@ConfigAgent, ConfigEvent.Refresh)
            }
        }
    }

    /**
     * Returns the loaded config as it is and leaves cachedConfig unchanged.
     */
    suspend fun fetch() = withContext(dispatcher) {
        configStore.loadConfig()
    }

    companion object {
        const val VERSION: Int = 0

        fun createStore(context: PlatformClientContext): ConfigStore {
            val androidContext = context.getContext()
            return ConfigStore(androidContext)
        }

        fun createProvider(agent: ConfigAgent): ConfigProvider {
            return ConfigProvider(agent)
        }

        /**
         * Refresh overwrites region, mode, enabled and ttl in the cached config. LoggedIn
         * overwrites only region and mode. For example, if cached ttl is A and loaded ttl is B,
         * the value stays A after LoggedIn but becomes B after Refresh. Any other event is
         * ignored.
         */
        fun applyEvent(agent: ConfigAgent, event: ConfigEvent) {
            when (event) {
                ConfigEvent.Refresh -> {
                    val store = agent.configStore
                    val config = store.loadConfig()
                    val current = store.cachedConfig
                    store.cachedConfig = current.copy(
                        region = config.region,
                        mode = config.mode,
                        enabled = config.enabled,
                        ttl = config.ttl
                    )
                }
                ConfigEvent.LoggedIn -> {
                    val store = agent.configStore
                    val config = store.loadConfig()
                    val current = store.cachedConfig
                    store.cachedConfig = current.copy(
                        region = config.region,
                        mode = config.mode
                    )
                }
                ConfigEvent.LoggedOut -> {
                    // Only makes sure the store exists; nothing is updated for this event.
                    agent.configStore
                }
                else -> Unit
            }
        }

        suspend fun fetchDeviceInfo(agent: ConfigAgent): NGPAndroidSdkConfigParams {
            return withContext(agent.dispatcher) {
                buildDeviceInfo(agent)
            }
        }

        fun buildDeviceInfo(agent: ConfigAgent): NGPAndroidSdkConfigParams {
            return try {
                // The memory figure is narrowed with toInt() before it is wrapped as a long value.
                val totalMemory = DeviceValue.createLongValue(
                    PlatformUtil.memoryMb(agent.context).toInt()
                )
                // The trim predicate strips whitespace and control characters, meaning every char
                // up to ' ', from both ends. This field holds the manufacturer and the next holds
                // the model.
                val abi = DeviceValue.createStringValue(Build.MANUFACTURER.trim { it <= ' ' })
                val os = DeviceValue.createStringValue(Build.MODEL.trim { it <= ' ' })
                // This field holds the platform SDK level.
                val width = DeviceValue.createLongValue(Build.VERSION.SDK_INT)
                val version = DeviceValue.createStringValue(
                    StringUtil.lookup(PlayerGateLocation.decode(""))
                )

                val conditionalFeatures = DeviceValue.createStringValue(
                    StringUtil.lookup(PlayerGateLocation.decode(""))
                )

                // If the cast fails, the catch below turns the exception into an all-empty result.
                val widevineProfile = (agent.platformServices() as NetflixPlatformServices)
                    .getService(ProfileInfo::class.java)

                val drmLibVersion = DeviceValue.createStringValue(
                    if (widevineProfile != null) {
                        SecurityUtil.levelName((widevineProfile as WidevineProvisioner).getSecurityLevel())
                    } else {
                        null
                    }
                )

                // This field holds the current locale string.
                val ngpConfigVersion = DeviceValue.createStringValue(Locale.current())

                NGPAndroidSdkConfigParams(
                    totalMemory,
                    abi,
                    os,
                    width,
                    version,
                    conditionalFeatures,
                    drmLibVersion,
                    ngpConfigVersion,
                )
            } catch (e: Exception) {
                // Any exception is reported and then replaced by params whose every field is
                // EmptyValue, so callers always get an object back.
                ConfigStore.report(PlayerGateLocation.decode(""), e)
                NGPAndroidSdkConfigParams(
                    DeviceValue.EmptyValue,
                    DeviceValue.EmptyValue,
                    DeviceValue.EmptyValue,
                    DeviceValue.EmptyValue,
                    DeviceValue.EmptyValue,
                    DeviceValue.EmptyValue,
                    DeviceValue.EmptyValue,
                    DeviceValue.EmptyValue,
                )
            }
        }
    }
}
