package com.netflix.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.awaitLogged
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.pushTokenOf
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.servePushConsent
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeFirebaseProject
import com.netflix.nfgsdk.server.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push messaging in easy mode, as a game's manifest turns it on, with the SDK started against the
 * stand-in server: the SDK registers its own push token for the signed-in player, and a push message
 * that the messaging client delivers to the SDK's messaging service is shown as a notification; what
 * the player does with the notification reaches the server's client log.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val server = StandInServer().apply {
        serveAccounts()
        servePushConsent()
        addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann"))
        storeFirebaseProject("game-project", "1000", "com.example.game")
    }
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startTheSdkAndSignIn() {
        forgetTheStart()
        // The game's manifest: its version, and messaging easy mode turned on.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            versionName = "2.1"
            applicationInfo!!.metaData = Bundle().apply { putBoolean("com.netflix.nfgsdk.ngpEnableMessagingEasyMode", true) }
        }
        server.startTheSdk()
        NetflixPlatformProvider.netflixPlatformProperty!!.signIn("ann@example.com", "secret")
    }

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    /**
     * Delivers a push message as the device does, to the app's enabled service for the messaging
     * event, and returns the notification it posted.
     */
    private fun receive(vararg data: Pair<String, String>): Notification {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
        data.forEach { intent.putExtra(it.first, it.second) }
        val service = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo
        Robolectric.buildService(Class.forName(service.name).asSubclass(Service::class.java), intent).create().startCommand(0, 1)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        return manager.getNotification(data.toMap().getValue("collapse_key").hashCode())
    }

    @Test
    fun theSdkRegistersItsOwnPushTokenForTheSignedInPlayer() {
        waitUntil("the token's registration") { server.pushTokenOf("P1") != null }
        val registered = server.pushTokenOf("P1")!!
        val token = FirebaseApp.getInstance("NetflixGamesFirebase").get(FirebaseMessaging::class.java).getToken().result
        assertEquals(token, registered.getString("pushDeviceToken"))
        assertTrue(registered.getBoolean("isEasyModeEnabled"))
    }

    @Test
    fun aPushMessageIsShownAsANotificationOnItsTypesChannel() {
        val notification = receive("title" to "New level", "body" to "Level 4 is out", "type" to "updates", "collapse_key" to "lvl")
        assertEquals("New level", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Level 4 is out", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("updates", notification.channelId)
        server.awaitLogged("PushNotificationReceived")
        server.awaitLogged("PushNotificationPresented")
    }

    @Test
    fun tappingAnOlderNotificationReportsItsOwnMessage() {
        val older = receive("title" to "Raid at dawn", "collapse_key" to "raid")
        receive("title" to "Gift waiting", "collapse_key" to "gift")
        older.contentIntent.send()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("Raid at dawn", JSONObject(started.getStringExtra("com.netflix.fcm.EXTRA_DATA")!!).getString("title"))
        // The relay screen closes once it has handled the tap.
        assertTrue(Robolectric.buildActivity(NotificationClickActivity::class.java, started).create().get().isFinishing)
        server.awaitLogged("PushNotificationAcknowledged")
    }

    @Test
    fun dismissingTheNotificationReportsIt() {
        val notification = receive("title" to "New level", "collapse_key" to "lvl")
        notification.deleteIntent.send()
        server.awaitLogged("PushNotificationDismissed")
    }
}
