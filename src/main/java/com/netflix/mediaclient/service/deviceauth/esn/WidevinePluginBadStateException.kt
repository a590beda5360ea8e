package com.netflix.mediaclient.service.deviceauth.esn

/** The device's Widevine DRM answers without usable ids. */
class WidevinePluginBadStateException(message: String) : Exception(message)
