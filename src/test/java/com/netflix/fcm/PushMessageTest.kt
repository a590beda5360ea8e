package com.netflix.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.awaitLogged
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message as the messaging client delivers it to the SDK's messaging service, with the SDK
 * started against the stand-in server: it is shown as a notification, and what the player does with
 * the notification reaches the server's client log.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val server = StandInServer().apply {
        serveAccounts()
        addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann"))
    }
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startTheSdkAndSignIn() {
        forgetTheStart()
        server.startTheSdk()
        NetflixPlatformProvider.netflixPlatformProperty!!.signIn("ann@example.com", "secret")
    }

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    /** Delivers a push message to the manifest's messaging service and returns the notification it posted. */
    private fun receive(vararg data: Pair<String, String>): Notification {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        data.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(NgpMessagingService::class.java, intent).create().startCommand(0, 1)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        return manager.getNotification(data.toMap().getValue("collapse_key").hashCode())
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
    fun tappingTheNotificationReportsItsAcknowledgement() {
        val notification = receive("title" to "New level", "collapse_key" to "lvl")
        notification.contentIntent.send()
        val started = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(NotificationClickActivity::class.java, started).create()
        server.awaitLogged("PushNotificationAcknowledged")
    }

    @Test
    fun dismissingTheNotificationReportsIt() {
        val notification = receive("title" to "New level", "collapse_key" to "lvl")
        notification.deleteIntent.send()
        server.awaitLogged("PushNotificationDismissed")
    }
}
