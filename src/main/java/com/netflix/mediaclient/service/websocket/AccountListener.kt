/*
 * Forwards user account events to one websocket proxy shared through the companion object. An
 * invalid account or a logout both deactivate the proxy, and a profile change reports a profile
 * selection only when its flag is true. register wraps a WebsocketBridgeImpl so that deactivation
 * stops the bridge and profile selection calls its onProfileChange. Until a proxy is set,
 * deactivation only logs a warning and profile selection does nothing.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.SimpleUserStatusListener as UserStateListener

class AccountListener : UserStateListener() {
    override fun onAccountInvalid() {
        Log.d(logTag, " handleAccountInvalid onAccountInvalid ")
        notifyProxyDeactivated()
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        Log.d(logTag, " handleAccountInvalid onLogout $logoutReason")
        notifyProxyDeactivated()
    }

    override fun onProfileChange(b: Boolean) {
        Log.d(logTag, "onProfileSelectionResultStatus $b")
        if (b) {
            websocketProxy?.onProfileSelected()
        }
    }

    private fun notifyProxyDeactivated() {
        if (websocketProxy != null) {
            websocketProxy?.onAccountDeactivated()
        } else {
            Log.w(logTag, "onUserAccountDeactivated:: websocketProxy is null?")
        }
    }

    companion object : LogTagHolder("nf_websocket_user") {
        /**
         * Shared by every AccountListener instance; a later setWebsocketProxy or register call
         * replaces the earlier proxy.
         */
        private var websocketProxy: WebsocketProxy? = null

        fun setWebsocketProxy(service: WebsocketProxy) {
            websocketProxy = service
        }

        /** Makes [bridge] the websocket that the user's account changes reopen or stop. */
        fun register(bridge: WebsocketBridgeImpl) = setWebsocketProxy(object : WebsocketProxy {
            override fun onProfileSelected() = bridge.onProfileChange()

            override fun onAccountDeactivated() = bridge.stop()
        })
    }
}
