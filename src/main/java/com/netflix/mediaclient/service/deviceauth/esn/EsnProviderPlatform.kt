package com.netflix.mediaclient.service.deviceauth.esn

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent

/**
 * The ESN of the running platform's device, or null before its device auth agent has one (the
 * SDK config agent sends it with its config request). It stands beside [EsnProvider] because it
 * reads the platform, which the device-identity classes do not need.
 */
fun EsnProvider.Companion.getEsn(): String? =
    NetflixPlatformProvider.netflixPlatformProperty
        ?.getAgentRepository()?.getAgent(DeviceAuthAgent::class.java)?.getEsn()
