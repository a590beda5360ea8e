/*
 * Checks how LogsInitializer treats the manifest meta-data flag com.netflix.nfgsdk.ngpDisableLogs.
 * With the flag true, running the initializer through androidx.startup's AppInitializer turns off
 * both Log and SdkUtils logging. With no meta-data, calling create directly leaves Log on. Each
 * test first sets Log.enabled to true, so the final value shows only what the initializer did.
 */
package com.netflix.games.internal

import android.os.Bundle
import androidx.startup.AppInitializer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SdkUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Application

@RunWith(RobolectricTestRunner::class)
class LogsInitializerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theManifestFlagTurnsTheLogsOff() {
        // Robolectric's mutable package info lets the test put in the application meta-data that
        // the initializer reads.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putBoolean("com.netflix.nfgsdk.ngpDisableLogs", true) }
        Log.enabled = true

        // Run through AppInitializer, the way the startup library runs components.
        AppInitializer.getInstance(app).initializeComponent(LogsInitializer::class.java)

        assertFalse(Log.enabled)
        // The flag also reaches SdkUtils, not only Log.
        assertFalse(SdkUtils.isLogsEnabled)
    }

    @Test
    fun withoutTheFlagTheLogsStayOn() {
        Log.enabled = true

        // No meta-data was set in this test, so create finds no flag.
        LogsInitializer().create(app)

        assertTrue(Log.enabled)
    }
}
