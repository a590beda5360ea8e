package com.netflix.nfgsdk.internal.storage.encryption

object SqlCipherLoader {

    @JvmField
    var loaded = false
    /**
     * Ensures we load the native library once
     */
    @JvmStatic
    fun load() {
        // The flag is set only after loadLibrary returns, so a failed load is retried next call.
        if (!loaded) {
            System.loadLibrary("sqlcipher")
            loaded = true
        }
    }
}
