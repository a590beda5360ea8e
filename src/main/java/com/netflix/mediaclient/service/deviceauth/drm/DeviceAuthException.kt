/*
 * Throwable carrying a message and, optionally, an underlying cause.
 */
package com.netflix.mediaclient.service.deviceauth.drm

public class DeviceAuthException : Throwable {
    public constructor(str: String) : super(str);

    public constructor(str: String, th: Throwable) : super(str, th)
}
