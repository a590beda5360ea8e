package drm.provisioning

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils as StringHelper
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Store listener for the SSO token blob.
 */
class SsoTokenListener(
    // [System.currentTimeMillis()] from when the caller issued the request, for the elapsed time in the log
    private val startTime: Long,
    // Name used in the log message
    private val name: String,
    private val callback: SsoCallback
) : NgpStoreApi.ReadListener<NgpStoreApi.NgpSsoStoreBlob?> {

    /**
     * Returns `true` if the blob has an SSO token.
     */
    override fun isResponseValid(blob: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
        val hasToken = !StringHelper.isNullOrEmpty(blob?.ssoToken)
        return hasToken
    }

    /**
     * Logs the read time and passes the store blob through to the caller.
     */
    override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpSsoStoreBlob?) {
        val elapsed = System.currentTimeMillis() - startTime
        Log.info(tag, format, name, elapsed, blob != null)
        callback.onSsoRead(blob)
    }

    companion object {
        private lateinit var tag: String
        private lateinit var format: String

        init {
            loadStrings(false)
        }

        @JvmStatic
        fun loadStrings(reload: Boolean) {
            if (reload) {
                loadStrings(false)
            }
            tag = ProvisionCallback.decode("")
            format = ProvisionCallback.decode("")
        }
    }
}
