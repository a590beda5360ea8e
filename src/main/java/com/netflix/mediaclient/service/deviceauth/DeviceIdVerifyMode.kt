package com.netflix.mediaclient.service.deviceauth

/**
 * When the device id token is checked: with the first request, or once the app is running.
 */
enum class DeviceIdVerifyMode { IMMEDIATE_VERIFY, DELAYED_VERIFY }
