package com.netflix.mediaclient.service.deviceauth

/**
 * Whether the device authenticates against production or a test environment.
 */
enum class DeviceAuthMode { PROD, TEST }
