/*
 * Queries content providers with a null process name and no flags. It keeps those whose read
 * permission equals STORE_PERMISSION and that declare an authority, and turns each authority into
 * a content Uri.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.net.Uri

/**
 * Finds the shared stores of the games on the device: the content providers that the store
 * permission guards.
 */
class NgpService(private val context: Context) {
    fun storeUris(): List<Uri> =
        context.packageManager.queryContentProviders(null, 0, 0)
            .filter { it.readPermission == STORE_PERMISSION && it.authority != null }
            .map { Uri.parse("content://${it.authority}") }

    companion object {
        const val STORE_PERMISSION = "com.netflix.nfgsdk.permission.ngpstore"
    }
}
