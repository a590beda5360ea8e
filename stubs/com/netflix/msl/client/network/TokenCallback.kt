/*
 * Stand-in for the message security layer (MSL) client library, which the maker does not publish in a
 * registry: told of the device id token and SSO token that a response's HTTP headers carry.
 */
package com.netflix.msl.client.network

interface TokenCallback {
    fun setDeviceIdToken(token: String)

    fun onSsoTokenReceived(token: String)
}
