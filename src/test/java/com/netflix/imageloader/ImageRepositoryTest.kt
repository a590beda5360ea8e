/*
 * Checks that an image repository tied to an activity fetches a bitmap from a local mock HTTP
 * server and turns a failed fetch into an exception. Loads run on an IO coroutine while the test
 * thread keeps turning the main looper, because results are delivered there.
 */
package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ImageRepositoryTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    // Glide hands results over on the main looper, which is the test's thread: the load runs on
    // another thread while this one turns the looper.
    private fun <T> load(block: suspend () -> T): Result<T> {
        // runCatching keeps a failed load as a Result instead of failing the async.
        val result = GlobalScope.async(Dispatchers.IO) { runCatching { block() } }
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 10 ms for up to 20 s, idling the main looper each time so that queued result
        // callbacks run.
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun activityRepositoryLoadsTheImageAtTheUrl() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.enqueue(MockResponse().setBody(Buffer().write(png)).setHeader("Content-Type", "image/png"))
        // MockWebServer answers in order: the first request gets the PNG and the second gets the
        // 404.
        server.enqueue(MockResponse().setResponseCode(404))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repository = ImageRepository.forActivity(activity)

        val bitmap = load { repository.loadBitmap(server.url("/art/box.png").toString()) }.getOrThrow()
        // The bitmap was encoded 8 pixels wide, so a width of 8 shows it was decoded from the
        // served bytes.
        assertEquals(8, bitmap.width)
        assertEquals("/art/box.png", server.takeRequest().path)

        // a failed load reaches the caller as an exception
        assertTrue(load { repository.loadDrawable(server.url("/missing.png").toString()) }.isFailure)
    }
}
