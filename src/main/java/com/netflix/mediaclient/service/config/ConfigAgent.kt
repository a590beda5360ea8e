package com.netflix.mediaclient.service.config

import android.os.Build
import app.config.ConfigHost
import app.config.ConfigStore
import com.netflix.mediaclient.service.user.ConfigProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceInfo as PlatformUtil
import com.netflix.mediaclient.util.SecurityUtil
import com.netflix.mediaclient.util.StringUtil
import com.netflix.nfgsdk.internal.PlatformClientContext
import device.DeviceValue
import drm.provisioning.ProfileInfo
import drm.provisioning.WidevineProvisioner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.Locale
import app.media.NGPAndroidSdkConfigParams
import platform.BaseAgent
import platform.NetflixPlatformServices

class ConfigAgent(
    context: PlatformClientContext,
    observers: List<*>,
    val dispatcher: CoroutineDispatcher,
    override val coroutineContext: CoroutineContext,
) : BaseAgent(context, observers, coroutineContext), ConfigHost {

    override val agentName: String = PlayerGateLocation.decode("")
    private val provider: ConfigProvider by lazy { ConfigAgent.Companion.createProvider(this) }
    private val configStore: ConfigStore by lazy { ConfigAgent.Companion.createStore(context) }
    private var userAgent: UserAgent? = null
    private var listener: ConfigUserStatusListener? = null

    override fun start() {
        launch {
            withContext(dispatcher) {
                ConfigAgent.Companion.applyEvent(this@ConfigAgent, ConfigEvent.Refresh)
            }
        }
    }

    suspend fun fetch() = withContext(dispatcher) {
        configStore.loadConfig()
    }

    companion object {
        const val VERSION: Int = 0

        fun createStore(context: PlatformClientContext): ConfigStore {
            val androidContext = context.getAndroidContext()
            return ConfigStore(androidContext)
        }

        fun createProvider(agent: ConfigAgent): ConfigProvider {
            return ConfigProvider(agent)
        }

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
            }
        }

        suspend fun fetchDeviceInfo(agent: ConfigAgent): NGPAndroidSdkConfigParams {
            return withContext(agent.dispatcher) {
                buildDeviceInfo(agent)
            }
        }

        fun buildDeviceInfo(agent: ConfigAgent): NGPAndroidSdkConfigParams {
            return try {
                val totalMemory = DeviceValue.createLongValue(
                    PlatformUtil.memoryMb(agent.context.getAndroidContext()).toInt()
                )
                val abi = DeviceValue.createStringValue(Build.MANUFACTURER.trim { it <= ' ' })
                val os = DeviceValue.createStringValue(Build.MODEL.trim { it <= ' ' })
                val width = DeviceValue.createLongValue(Build.VERSION.SDK_INT)
                val version = DeviceValue.createStringValue(
                    StringUtil.lookup(PlayerGateLocation.decode(""))
                )

                val conditionalFeatures = DeviceValue.createStringValue(
                    StringUtil.lookup(PlayerGateLocation.decode(""))
                )

                val widevineProfile = (agent.platformServices() as NetflixPlatformServices)
                    .getService(ProfileInfo::class.java)

                val drmLibVersion = DeviceValue.createStringValue(
                    if (widevineProfile != null) {
                        SecurityUtil.levelName((widevineProfile as WidevineProvisioner).getSecurityLevel())
                    } else {
                        null
                    }
                )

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
