/*
 * Checks that test-automation parameters are applied. The parameters are JSON stored in
 * preferences under test_params. They are read by the start-up, which the tests run by creating
 * InitializationProvider, and read again when the AUTOMATION_PREFS_LOAD broadcast arrives. Before
 * and after each test, the start is forgotten and ControlledInputStream's static speed is reset to
 * 0, so values do not carry from one test to the next.
 */
package com.netflix.games.internal

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import com.netflix.android.volley.toolbox.ControlledInputStream
import com.netflix.mediaclient.net.speed.NetworkSpeed
import com.netflix.mediaclient.service.deviceauth.Environment
import com.netflix.mediaclient.service.deviceauth.EnvironmentProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.server.forgetTheStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Test automation's parameters: loaded by the start-up's TestParamsInitializer and again on its broadcast. */
@RunWith(RobolectricTestRunner::class)
class TestParamsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun forget() {
        // Makes the next InitializationProvider start run the initializers again.
        forgetTheStart()
        // speed is a static field; without this reset, the network speed applied in one test would
        // still hold in the next.
        ReflectionHelpers.setStaticField(ControlledInputStream::class.java, "speed", 0L)
    }

    private fun startUpWith(testParams: String) {
        // Written before the provider is created, so the initializer finds the parameters when it
        // runs.
        PreferenceUtils.putString(app, "test_params", testParams)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
    }

    @Test
    fun theStartUpAppliesTheNetworkSpeed() {
        // The network speed is given by its speed id in the JSON.
        startUpWith("""{"network_speed": "${NetworkSpeed.ThreeG.speedId()}"}""")

        // The start-up converts the id into that speed's bits per second and stores it in the
        // static field.
        assertEquals(NetworkSpeed.ThreeG.bitsPerSecond(), ReflectionHelpers.getStaticField<Long>(ControlledInputStream::class.java, "speed"))
    }

    @Test
    fun theLoadBroadcastSetsTheApiStack() {
        // Starts with empty parameters, so the stack below can only come from the reload.
        startUpWith("{}")

        // Preferences change after the start; only the broadcast makes the SDK read them again.
        PreferenceUtils.putString(app, "test_params", """{"stack": "staging"}""")
        app.sendBroadcast(Intent("com.netflix.games.AUTOMATION_PREFS_LOAD"))
        // The receiver runs on the main looper; idling it delivers the broadcast before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Environment.STAGING, EnvironmentProvider.getEnvironment(app))
    }
}
