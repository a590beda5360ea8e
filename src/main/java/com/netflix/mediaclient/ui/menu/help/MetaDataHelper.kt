/*
 * Collects device metadata as a list of Request entries: connection type, free internal storage
 * and total internal storage. create reads the context's network capabilities and the
 * StorageHelper figures, formats them, then wraps the three entries in an Optional.
 */
package com.netflix.mediaclient.ui.menu.help

import android.content.Context
import android.net.NetworkCapabilities
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.getNetworkCapabilities
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.type.Request
import java.util.Locale

object MetaDataHelper {

    fun create(context: Context): Optional<List<Request>> {
        // Network type and internal storage figures reported as device metadata
        val metrics = context.getNetworkCapabilities()
        val freeInternalStorageInGB = StorageHelper.getFreeInternalStorageInGB()
        val totalInternalStorageInGB = StorageHelper.getTotalInternalStorageInGB()

        // Locale.US keeps a period as the decimal separator on every device, so 12.3456 becomes
        // "12.35".
        val free = String.format(Locale.US, "%.2f", freeInternalStorageInGB)
        val total = String.format(Locale.US, "%.2f", totalInternalStorageInGB)
        // Wi-Fi is checked first, so a network with both transports reports WIFI; null
        // capabilities give UNKNOWN.
        val internetType = when {
            metrics?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "WIFI"
            metrics?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "CELLULAR"
            else -> "UNKNOWN"
        }

        val requests = listOf(
            Request(NetworkError.NETWORK_TYPE, internetType),
            Request(NetworkError.FREE_SPACE, "$free GB"),
            Request(NetworkError.TOTAL_SPACE, "$total GB")
        )
        // The list is never null, so the Optional is always present.
        return Optional.presentIfNotNull(requests)
    }
}
