/*
 * Test side: starts the SDK against the stand-in server as the program starts it (the platform as the
 * dependency graph starts it, or the whole SDK through the host's start-up), and waits for what the
 * SDK does on its own threads. Under Robolectric the main looper runs only when a test idles it, and
 * the SDK reports there (agents' ready and init callbacks, Volley's responses): every wait below
 * idles it while it waits, and suspending calls run off the main thread meanwhile.
 */
package com.netflix.nfgsdk.server

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import com.netflix.cl.Logger
import com.netflix.fcm.MessagingFlags
import com.netflix.fcm.MessagingOnboardingAgent
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServiceStatusListener
import com.netflix.mediaclient.service.deviceauth.EnvironmentProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.EnvironmentUtils
import com.netflix.nfgsdk.internal.GameAppContext
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Waits until [condition] holds, running the main looper meanwhile. */
fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        Thread.sleep(5)
    }
}

/** The game's activity starts and stops: the app comes to the foreground, then goes to the background. */
fun theGameGoesToTheBackground() {
    Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
}

/**
 * Waits until a client-logging batch that mentions [text] reaches the server. The SDK sends what it has
 * queued when the app goes to the background; an event that the SDK queues from its own threads may come
 * after one such move, so the game comes back and goes again now and then until the batch is there.
 */
fun StandInServer.awaitLogged(text: String) {
    var polls = 0
    waitUntil("a batch with $text") {
        if (polls++ % 50 == 0) theGameGoesToTheBackground()
        loggedBatches.any { text in it.toString() }
    }
}

/** Runs a suspending call of the SDK off the main thread and returns its result. */
fun <T> runSuspend(block: suspend CoroutineScope.() -> T): T {
    val call = CoroutineScope(Dispatchers.IO).async(block = block)
    waitUntil("the call to end") { call.isCompleted }
    return runBlocking { call.await() }
}

/** The result that a public API call hands to the game's callback. */
fun <T> awaitResult(call: (Callback<T>) -> Unit): NetflixResult<T> {
    val result = AtomicReference<NetflixResult<T>>()
    call { result.set(it) }
    waitUntil("the callback") { result.get() != null }
    return result.get()
}

/** The broadcast with [action] that the SDK sent for the command with [requestId]. */
fun awaitBroadcast(action: String, requestId: String? = null): Intent {
    var intent: Intent? = null
    waitUntil("broadcast $action") {
        // The SDK sends from its own threads while this reads: a read that meets a send is tried again.
        intent = runCatching {
            shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.toList()
                .lastOrNull { it.action == action && (requestId == null || it.getStringExtra("requestId") == requestId) }
        }.getOrNull()
        intent != null
    }
    return intent!!
}

/** The data of each client-logging event that reached this server, in the order sent. */
fun StandInServer.loggedEvents(): List<JSONObject> = loggedBatches.flatMap { batch ->
    batch.getJSONArray("items").let { items -> (0 until items.length()).map { items.getJSONObject(it).getJSONObject("data") } }
}

/**
 * The device's own default handler of uncaught exceptions, which the SDK's crash handler hands on to (the
 * runtime's, which ends the app's process on a phone; the test JVM has none): it prints, as the JVM does.
 */
private val deviceUncaughtHandler = Thread.UncaughtExceptionHandler { thread, e ->
    System.err.print("Exception in thread \"${thread.name}\" ")
    e.printStackTrace()
}

/**
 * Forgets what an earlier test's start left in the process (Robolectric keeps static fields from test
 * to test, while each test has an application of its own).
 */
fun forgetTheStart() {
    // The SDK's start sets its crash handler over the one it finds: an earlier start's gives way to the device's own.
    Thread.setDefaultUncaughtExceptionHandler(deviceUncaughtHandler)
    runCatching { NetflixPlatformProvider.netflixPlatformProperty?.release() }
    ReflectionHelpers.setStaticField(NetflixPlatformProvider::class.java, "netflixPlatformProperty", null)
    ReflectionHelpers.setStaticField(GameAppContext::class.java, "instance", null)
    ReflectionHelpers.setStaticField(NetflixGames::class.java, "instance", null)
    ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
    ReflectionHelpers.setStaticField(Class.forName("com.netflix.games.ApplicationHolder"), "app", null)
    Class.forName("com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState").let { signup ->
        ReflectionHelpers.setStaticField(signup, "lastSignupFlowState", null)
        ReflectionHelpers.setStaticField(signup, "signupInit", false)
    }
    // The client log's platform (the released one's, whose batches would go nowhere) and its queue, which
    // a process's end empties: the next start's events wait for that start's platform.
    ReflectionHelpers.setStaticField(Logger::class.java, "platform", null)
    ReflectionHelpers.getStaticField<MutableList<*>>(Logger::class.java, "queue").clear()
    // The messaging client's apps, the messaging onboarding's listening, and the messaging flags'
    // manifest meta-data, which the flags read once a process: read again, from this test's app.
    ReflectionHelpers.getStaticField<MutableMap<*, *>>(FirebaseApp::class.java, "apps").clear()
    ReflectionHelpers.getStaticField<AtomicBoolean>(MessagingOnboardingAgent::class.java, "listening").set(false)
    val metaData = ReflectionHelpers.getStaticField<Any>(MessagingFlags::class.java, "manifestMetadata\$delegate")
    ReflectionHelpers.setField(metaData, "initializer", {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
    })
    ReflectionHelpers.setField(metaData, "_value", ReflectionHelpers.getStaticField(Class.forName("kotlin.UNINITIALIZED_VALUE"), "INSTANCE"))
}

/** Points the SDK at this server: the API endpoint setting that the host (or a test) writes. */
fun StandInServer.pointTheSdkHere() = EnvironmentProvider.setApiEndpoint(RuntimeEnvironment.getApplication(), baseUrl)

/**
 * Creates the platform and starts its agents as the dependency graph does (getOrCreateNetflixPlatform,
 * then init), against this server; returns it once it has reported its status, which must be success.
 */
fun StandInServer.startPlatform(): NetflixPlatformImpl {
    pointTheSdkHere()
    // The SDK's initializer keeps the application before anything starts.
    EnvironmentUtils.setUp(RuntimeEnvironment.getApplication())
    val platform = NetflixPlatformProvider.getOrCreateNetflixPlatform(
        GameAppContext.getInstance(RuntimeEnvironment.getApplication()),
    ) as NetflixPlatformImpl
    platform.init()
    awaitStatus(platform)
    return platform
}

/**
 * Starts the SDK as a game does: the host's start-up runs the manifest's initializers (among them
 * the SDK's), then the game asks for the SDK; returns it once its platform has reported success.
 */
fun StandInServer.startTheSdk(): NetflixGames {
    pointTheSdkHere()
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
    val games = NetflixGames.getInstance()
    awaitStatus(NetflixPlatformProvider.netflixPlatformProperty!!)
    return games
}

private fun awaitStatus(platform: NetflixPlatformImpl) {
    val reported = AtomicReference<Status>()
    platform.addListener(object : ServiceStatusListener {
        override fun onStatusChanged(status: Status) = reported.set(status)

        override fun onUserAgentAvailable(userAgent: UserAgent) = Unit
    })
    waitUntil("the platform's status") { reported.get() != null }
    assertTrue("The platform failed to start: ${reported.get().statusCode}", reported.get().isSucceeded)
}

/** The platform's agent of that type. */
fun <T : Agent> NetflixPlatformImpl.agent(type: Class<T>): T =
    getAgentRepository().getAgent(type) ?: throw AssertionError("No ${type.simpleName}")

/** Signs the player in with an account of this server, as the SDK's sign-in screen does (through the user agent). */
fun NetflixPlatformImpl.signIn(email: String, password: String): UserAgent.LoginResult {
    val userAgent = agent(UserAgent::class.java)
    val result = runSuspend { userAgent.loginUser(LoginParams.NativeLoginParams(email, password)) }
    assertTrue("Sign-in failed: ${result.status.statusCode}", result.status.isSucceeded)
    return result
}
