/*
 * Wires the stats stack: the storage provider is wrapped in a data source, which backs the
 * repository the returned API uses.
 */
package com.netflix.games.progression.stats

import android.content.Context
import com.netflix.games.progression.stats.local.StatsDataSource
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.storage.StorageProvider

object StatsFactory {

    @JvmStatic
    fun createStatsApi(dataSource: StorageProvider, context: Context, platform: NetflixPlatform): StatsApiImpl {
        return StatsApiImpl(StatsRepository(StatsDataSource(dataSource), context, platform))
    }
}
