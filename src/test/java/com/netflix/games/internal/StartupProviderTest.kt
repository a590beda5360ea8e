/*
 * Checks that creating androidx.startup's InitializationProvider runs the initializers declared in
 * the manifest. With the logs-disabling meta-data flag set, Log.enabled ends false, which shows
 * that LogsInitializer ran as part of the host's start-up. Before and after each test, the
 * library's process-wide AppInitializer is cleared by reflection, so no earlier run is remembered.
 */
package com.netflix.games.internal

import android.app.Application
import android.os.Bundle
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.netflix.mediaclient.Log
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StartupProviderTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** androidx.startup keeps what it has run in a process-wide instance: each test starts afresh. */
    @Before
    @After
    fun forgetTheStart() {
        // sInstance is AppInitializer's static singleton; with it null, the next getInstance
        // builds a new one that has not yet initialised any component.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
    }

    @Test
    fun theHostsStartUpRunsTheManifestsInitializers() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putBoolean("com.netflix.nfgsdk.ngpDisableLogs", true) }
        // Starting from true, so a false afterwards can only come from the start-up.
        Log.enabled = true

        // The provider's onCreate makes AppInitializer discover and run the initializers listed in
        // the manifest.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")

        assertFalse(Log.enabled)
    }
}
