/*
 * Test side: the SDK started against the stand-in server for Ann (player P1, handle ann#1), signed in
 * with her profile selected, in a game whose config turns social on with the given social UI.
 */
package com.netflix.games.social

import com.netflix.games.NetflixGames
import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.games.social.ui.b.NrtsTopic
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.isSubscribed
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.servePlayerProfiles
import com.netflix.nfgsdk.server.serveSocial
import com.netflix.nfgsdk.server.setSdkConfig
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storePlayer
import com.netflix.nfgsdk.server.waitUntil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.util.ReflectionHelpers

/**
 * Each instance owns its own server. start() must run before games, platform or socialAgent are
 * read, and close() shuts the server.
 */
internal class SocialStart(experience: String = "NATIVE") : AutoCloseable {
    /**
     * The server is fully set up while the object is built, so players and config exist before
     * start() signs in.
     */
    val server = StandInServer().apply {
        serveAccounts()
        servePlayerProfiles()
        serveSocial()
        addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann", handle = "ann#1"))
        storePlayer("P1", "ann#1")
        // One enabled object shared by the four feature flags below.
        val on = JSONObject().put("enabled", true)
        // Enables the SOCIAL entitlement, picks the social UI from experience, and turns on the
        // blocking, friends, reporting and settings flags.
        setSdkConfig(JSONObject()
            .put("ngpFeatureEntitlements", JSONObject().put("entitlements", JSONArray().put(JSONObject().put("namespace", "SOCIAL").put("enabled", true))))
            .put("ngpSocialExperience", experience)
            .put("ngpSocialFeatureFlags", JSONObject().put("blocking", on).put("friends", on).put("reporting", on).put("settings", on)))
    }

    /**
     * Set by start() or restart(); reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var games: NetflixGames
    lateinit var platform: NetflixPlatformImpl

    /** The game features agent's social agent, which the social API and screens run on. */
    val socialAgent: SocialUiAgentImpl get() = platform.agent(GameFeaturesAgent::class.java).socialUi

    fun start(): SocialStart {
        // forget() runs first so that nothing cached by an earlier start reaches this one.
        forget()
        games = server.startTheSdk()
        // The SDK's start publishes its platform through the provider, and the non-null assertion
        // fails if it did not.
        platform = NetflixPlatformProvider.netflixPlatformProperty!!
        platform.signIn("ann@example.com", "secret")
        // Selecting P1 must succeed, so a failed start is reported here rather than in a later
        // screen.
        assertTrue(runSuspend { platform.agent(UserAgent::class.java).selectProfile("P1", null) }.status.isSucceeded)
        return this
    }

    /** Waits until Ann's game is subscribed to the real-time social topics on the server, which then pushes her changes. */
    fun awaitRealTime() = waitUntil("the real-time subscriptions") {
        // Every NrtsTopic must be subscribed for P1 before the wait ends.
        NrtsTopic.values().all { server.isSubscribed("P1", it.topic) }
    }

    /** Starts the SDK again, as the game's next launch does: the player is remembered. */
    fun restart() {
        // Unlike start(), no sign-in follows: the player remembered from the previous start is
        // relied on.
        forget()
        games = server.startTheSdk()
        platform = NetflixPlatformProvider.netflixPlatformProperty!!
    }

    override fun close() {
        // The SDK's static state is cleared before the server it points at is closed.
        forget()
        server.close()
    }

    /** Also the social caches that outlive a start: the social UI config and the shared web view. */
    private fun forget() {
        forgetTheStart()
        // Both fields are static, so without this they would carry the previous start's UI config
        // and web view into the next one.
        ReflectionHelpers.setStaticField(SocialUtil::class.java, "uiConfig", null)
        ReflectionHelpers.setStaticField(SocialWebView::class.java, "instance", null)
    }
}

/** The intent of the last activity of [type] that the SDK started. */
internal fun awaitStarted(type: Class<out android.app.Activity>): android.content.Intent {
    val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
    var started: android.content.Intent? = null
    com.netflix.nfgsdk.server.waitUntil("${type.simpleName} to start") {
        // The sequence drains every activity started so far and keeps the last one of this type.
        // All drained starts are consumed, so a later call will not see them.
        generateSequence { app.nextStartedActivity }.lastOrNull { it.component?.className == type.name }?.let { started = it }
        started != null
    }
    return started!!
}

/** Builds the activity from the SDK's [intent], and returns its view model of [model]'s type. */
internal fun <A : androidx.activity.ComponentActivity, M : androidx.lifecycle.ViewModel> showScreen(
    type: Class<A>, intent: android.content.Intent, model: Class<M>,
): Pair<A, M> {
    // setup() takes the activity through create, start and resume with the SDK's intent, as the
    // screen would open on a device.
    val activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
    // The provider is scoped to the activity, so this returns the same model instance the screen
    // uses.
    return activity to androidx.lifecycle.ViewModelProvider(activity)[model]
}
